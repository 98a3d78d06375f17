/*
 * Holds the payout-method screen's root and list in final fields that the constructor sets once.
 */
package screens;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of PaymentCardsFragment's layout (R.layout.activity_payment_cards): the root and the list
 * of payout methods.
 */
public final class PaymentCardsBinding {

    public final ConstraintLayout root;
    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it.
     */
    public final RecyclerView recyclerView;

    /** PaymentCardsFragment passes 11 as the first argument; it carries nothing. */
    public PaymentCardsBinding(int unused, ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
