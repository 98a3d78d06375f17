/*
 * Builds the notification channel in two steps: it creates the channel with its id, name and high
 * importance, then sets its description. It does not register the channel with
 * NotificationManager.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The "canal_nativos" notification channel that GuiaFirebaseService posts on. Callers check for
 * API 26 before using it.
 */
public final class NotificationChannelHelper {

    public static final String CHANNEL_ID = "canal_nativos";

    /** Nothing needs to be ready before the channel is built. */
    public static void prepareChannel() {
    }

    /**
     * NotificationChannel exists only from API 26, so calling this on older devices fails.
     */
    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, "Notificaciones Nativos", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Mensajes y avisos de tus experiencias");
    }
}
