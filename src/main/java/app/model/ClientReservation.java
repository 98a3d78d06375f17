/*
 * Holds five final values, set once. The constructor maps its parameters onto fields with
 * different names and never reads experienceId, so a row does not record which experience it came
 * from.
 */
package app.model;

/**
 * One client booked on a tour date: name, number of places, age, biography and the client's uid
 * (the experience id is passed but not kept). The list shows places as reservations, age as
 * capacity and the biography as status.
 */
public final class ClientReservation {

    public final String name;
    public final int reservations;
    public final int capacity;
    public final String status;
    public final String clientId;

    public ClientReservation(String name, int quantity, int age, String biography, String clientId, String experienceId) {
        this.name = name;
        this.reservations = quantity;
        this.capacity = age;
        this.status = biography;
        this.clientId = clientId;
    }
}
