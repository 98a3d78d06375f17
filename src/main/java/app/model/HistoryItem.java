/*
 * Holds one payment-history row as three final values, set once by the constructor.
 */
package app.model;

/** One finished payment: the tour name, the amount and the formatted date. */
public final class HistoryItem {

    public final String tour;
    public final int amount;
    public final String detail;

    public HistoryItem(String tour, int amount, String detail) {
        this.tour = tour;
        this.amount = amount;
        this.detail = detail;
    }
}
