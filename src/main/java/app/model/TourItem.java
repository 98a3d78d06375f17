package app.model;

import java.util.List;

/** One completed tour: the tour name, the date text, the number of users and their list. */
public final class TourItem {

    public final String tour;
    public final String detail;
    public final int amount;
    public final List clients;

    public TourItem(String tour, String detail, int amount, List clients) {
        this.tour = tour;
        this.detail = detail;
        this.amount = amount;
        this.clients = clients;
    }
}
