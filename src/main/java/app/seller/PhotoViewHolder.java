/*
 * Holds the single ImageView that PanelAdapter type 1 fills with a photo. It is found once by id
 * 2131296607 when the holder is built, and a missing view makes the constructor throw.
 */
package app.seller;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photo;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(2131296607);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.photo = (ImageView) findViewById;
    }
}
