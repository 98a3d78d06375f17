package com.lorvilix.nativos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Pushes: a delivered message becomes a notification; a new token is stored for the seller. */
@RunWith(RobolectricTestRunner.class)
public class GuiaFirebaseServiceTest {

    private GuiaFirebaseService service;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        // setupService runs the service's creation, as the system would before delivering a push.
        service = Robolectric.setupService(GuiaFirebaseService.class);
    }

    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric starts each test with a fresh application, so the first notification is the
        // one the call under test posted.
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void messagePushOpensInbox() {
        // The data carries title and body, and tipo "mensaje" is the case that opens the inbox
        // when tapped.
        service.onMessageReceived(new RemoteMessage.Builder("guia@fcm").addData("title", "Ana López")
                .addData("body", "¿A qué hora salimos?").addData("tipo", "mensaje").build());
        Notification notification = posted().get(0);
        assertEquals("canal_nativos", notification.getChannelId());
        assertEquals("Ana López", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("¿A qué hora salimos?", notification.extras.getString(Notification.EXTRA_TEXT));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("canal_nativos").getImportance());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("bandeja", tap.getStringExtra("destino"));
        // The tap starts home in a fresh task, clearing anything already open.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
    }

    @Test
    public void otherPushesUseDefaultsAndOpenNothing() {
        // A message with no data falls back to the default title and text and gets no tap action.
        service.onMessageReceived(new RemoteMessage.Builder("guia@fcm").build());
        Notification notification = posted().get(0);
        assertEquals("canal_nativos", notification.getChannelId());
        assertEquals("Nativos", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tienes una nueva notificación", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNull(notification.contentIntent);
    }

    private static Object deviceToken(String uid) {
        return TestSupport.read("vendedor/" + uid).get("deviceToken");
    }

    @Test
    public void newTokenIsStoredForSignedInSeller() {
        String uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
        // Seeds the seller document that the token is written into.
        FirebaseFirestore.getInstance().collection("vendedor").document(uid).set(Collections.singletonMap("nombre", "Lucía"));
        TestSupport.idle();
        service.onNewToken("token-nuevo");
        assertEquals("token-nuevo", deviceToken(uid));
        // With nobody signed in, the new token is not written and the old one stays.
        FirebaseAuth.getInstance().signOut();
        service.onNewToken("token-otro");
        assertEquals("token-nuevo", deviceToken(uid));
    }
}
