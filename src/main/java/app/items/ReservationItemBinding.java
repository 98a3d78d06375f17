/*
 * Holds one payout-method row's root and its two texts. All three views are final and are set once
 * in the constructor, and the int argument is ignored.
 */
package app.items;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a payout-method row (layout 2131492948): its alias and its masked account number.
 */
public final class ReservationItemBinding {

    /** The row's root, which becomes the ViewHolder's itemView. */
    public final ConstraintLayout layout;
    public final TextView aliasText;
    public final TextView maskedText;

    /** MultiViewAdapter passes 10 as the last argument; it carries nothing. */
    public ReservationItemBinding(ConstraintLayout layout, TextView aliasText, TextView maskedText, int unused) {
        this.layout = layout;
        this.aliasText = aliasText;
        this.maskedText = maskedText;
    }
}
