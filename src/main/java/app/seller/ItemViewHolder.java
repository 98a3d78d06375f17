/*
 * A RecyclerView view holder that only wraps the item view.
 */
package app.seller;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
