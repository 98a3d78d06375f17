/*
 * Holds one completed-tour row as three final values. The constructor takes the clients list but
 * never stores it, and amount is passed in separately.
 */
package app.model;

import java.util.List;

/** One completed tour: the tour name, the date text and the number of users (their list is not kept). */
public final class TourItem {

    public final String tour;
    public final String detail;
    public final int amount;

    public TourItem(String tour, String detail, int amount, List clients) {
        this.tour = tour;
        this.detail = detail;
        this.amount = amount;
    }
}
