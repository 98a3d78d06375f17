package app.model;

/**
 * One client booked on a tour date: name, number of places, age, biography, the client's uid and
 * the experience id. The list shows places as reservations, age as capacity and the biography as
 * status.
 */
public final class ClientReservation {

    public final String name;
    public final int quantity;
    public final int reservations;
    public final int age;
    public final int capacity;
    public final String biography;
    public final String status;
    public final String clientId;
    public final String experienceId;

    public ClientReservation(String name, int quantity, int age, String biography, String clientId, String experienceId) {
        this.name = name;
        this.quantity = quantity;
        this.reservations = quantity;
        this.age = age;
        this.capacity = age;
        this.biography = biography;
        this.status = biography;
        this.clientId = clientId;
        this.experienceId = experienceId;
    }
}
