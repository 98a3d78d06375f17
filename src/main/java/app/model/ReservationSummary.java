/*
 * Holds one date's booking figures as final values set once. The constructor stores some arguments
 * twice: date also fills subtitle, total fills both totalAmount and price, and the start time goes
 * into the field named duration. Each of these pairs therefore always holds the same value.
 */
package app.model;

/**
 * One date of an experience in the reservations list: the tour name, the date (the id of the
 * fechas document), the number of people booked, the money booked, the start time and the
 * experience id. Readers use several names for the same value.
 */
public final class ReservationSummary {

    public final String title;
    public final String date;
    public final String subtitle;
    public final int capacity;
    public final double totalAmount;
    public final double price;
    public final String duration;
    public final String experienceUid;

    public ReservationSummary(String title, String date, int count, double total, String startTime, String experienceUid) {
        this.title = title;
        this.date = date;
        this.subtitle = date;
        this.capacity = count;
        this.totalAmount = total;
        this.price = total;
        this.duration = startTime;
        this.experienceUid = experienceUid;
    }
}
