/*
 * Holds one reservation row: the row binding's root layout becomes the item view, and the binding
 * and owning MultiViewAdapter are kept on the holder.
 */
package app.seller;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.items.ReservationItemBinding;

public final class ReservationViewHolder extends RecyclerView.ViewHolder {

    public final ReservationItemBinding binding;
    public final MultiViewAdapter adapter;

    public ReservationViewHolder(MultiViewAdapter adapter, ReservationItemBinding bind) {
        super((ConstraintLayout) bind.layout);
        this.adapter = adapter;
        this.binding = bind;
    }
}
