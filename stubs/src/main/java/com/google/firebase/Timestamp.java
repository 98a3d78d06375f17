// Stand-in for com.google.firebase.Timestamp (shipped with Firestore, absent from firebase-common 20.0.0): a point in time in seconds and nanoseconds.
package com.google.firebase;

import java.util.Date;

/**
 * Unlike Firestore's Timestamp, equals is not overridden, so equal instants are unequal under
 * equals.
 */
public final class Timestamp implements Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(Date date) {
        long millis = date.getTime();
        long seconds = Math.floorDiv(millis, 1000L);
        this.seconds = seconds;
        this.nanoseconds = (int) (millis - seconds * 1000L) * 1000000;
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }

    @Override
    public int compareTo(Timestamp other) {
        return seconds != other.seconds ? Long.compare(seconds, other.seconds) : Integer.compare(nanoseconds, other.nanoseconds);
    }
}
