package app.seller;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilix.nativos.R;

/**
 * ViewHolder para mostrar una imagen dentro de un RecyclerView.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null if the item layout lacks R.id.iv_tour_image.
     */
    public final ImageView imagen;

    /**
     * @param itemView Vista del elemento que contiene la imagen.
     */
    public ImageViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.iv_tour_image);
        this.imagen = (ImageView) findViewById;
    }
}
