/*
 * Robolectric tests of the inbox tab. Each test writes users, tours and chats through the
 * Firestore instance, opens HomeActivity, switches to the inbox and compares the list's visible
 * texts. The chat helper builds documents with the id scheme and fields the screen reads,
 * openInbox lays the list out so that rows exist, and hhmm formats expected times as the rows show
 * them.
 */
package app.seller;

import static com.lorvilix.nativos.TestSupport.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.ChatGuiaActivity;
import com.lorvilix.nativos.HomeActivity;
import com.lorvilix.nativos.R;
import com.lorvilix.nativos.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** The inbox tab: the seller's conversations and opening one. */
@RunWith(RobolectricTestRunner.class)
public class InboxJobsTest {

    private FirebaseFirestore db;
    private String uid;

    @Before
    public void setUp() {
        // Every test starts with resetStandIns, then a signed-in seller whose uid is one
        // participant of each chat built below.
        TestSupport.resetStandIns();
        db = FirebaseFirestore.getInstance();
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
    }

    /** A chat as the client app writes it: the root document and its messages at the given times. */
    private String chat(String client, String reserva, String... textsAndMinutes) {
        // The id puts the two uids in lexicographic order and adds the reservation. If "cli1"
        // sorts before the seller's uid, the result is cli1_<uid>_exp1; otherwise it is
        // <uid>_cli1_exp1.
        String id = (client.compareTo(uid) < 0 ? client + "_" + uid : uid + "_" + client) + "_" + reserva;
        db.collection("mensajes").document(id).set(map("participantes", Arrays.asList(client, uid), "idReserva", reserva));
        // Arguments come in text-and-minutes pairs. An odd count throws
        // ArrayIndexOutOfBoundsException at i + 1, and a non-numeric minute throws
        // NumberFormatException.
        for (int i = 0; i < textsAndMinutes.length; i += 2) {
            // Minutes since the epoch become milliseconds; for example, "70" gives 4,200,000.
            long millis = Long.parseLong(textsAndMinutes[i + 1]) * 60_000L;
            db.collection("mensajes").document(id).collection("conversacion")
                    .add(map("texto", textsAndMinutes[i], "autorId", client, "timestamp", new Timestamp(new Date(millis))));
        }
        // Lets pending work finish so the chat exists before the screen reads it.
        TestSupport.idle();
        return id;
    }

    private static String hhmm(long minutes) {
        // Formats in the default time zone; under UTC, 95 gives 01:35 and 70 gives 01:10.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(minutes * 60_000L));
    }

    /** Home, then the inbox tab clicked in the bottom navigation. */
    private static HomeActivity openInbox() {
        // setup drives the activity through create, start and resume, and idling lets the first
        // fragment settle before the tab is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle();
        home.findViewById(R.id.bandeja).performClick();
        TestSupport.idle();
        RecyclerView list = home.findViewById(R.id.rvConversaciones);
        // Under Robolectric nothing is drawn on its own, so the list is measured and laid out at
        // 1080 by 1920 to bind its rows as child views.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return home;
    }

    /** One row per chat of mine with messages, "tour — client", last message and time, newest first. */
    @Test
    public void conversationsNewestFirst() {
        // Ana has both name parts and Luis has only nombre, so the rows show "Ana López" and
        // "Luis".
        db.collection("usuarios").document("cli1").set(map("nombre", "Ana", "apellidos", "López"));
        db.collection("usuarios").document("cli2").set(map("nombre", "Luis"));
        db.collection("tours").document(uid).collection("experiencias").document("exp1").set(map("nombre", "Cascada"));
        db.collection("tours").document(uid).collection("experiencias").document("exp2").set(map("nombre", "Museo"));
        // cli1's last message is at minute 70 and cli2's at 95, so Museo's row comes first.
        chat("cli1", "exp1", "Hola", "10", "¿A qué hora?", "70");
        chat("cli2", "exp2", "Buenas", "95");
        // Two chats that must not show: cli3's has no messages, and the next one does not include
        // the seller.
        chat("cli3", "exp1");
        db.collection("mensajes").document("otro_cli1_exp1").set(map("participantes", Arrays.asList("cli1", "otro")));
        TestSupport.idle();
        String texts = TestSupport.visibleTexts(openInbox().findViewById(R.id.rvConversaciones));
        // Each row contributes its title, subtitle and time views in that order. The title is the
        // tour name, a dash and the client name.
        assertEquals("titleView: Museo — Luis\nsubtitleView: Buenas\ntimeView: " + hhmm(95) + "\n"
                + "titleView: Cascada — Ana López\nsubtitleView: ¿A qué hora?\ntimeView: " + hhmm(70) + "\n", texts);
    }

    /** A click on a row opens the chat with the client's uid and the reservation. */
    @Test
    public void rowOpensChat() {
        db.collection("usuarios").document("cli1").set(map("nombre", "Ana"));
        chat("cli1", "exp1", "Hola", "10");
        HomeActivity home = openInbox();
        RecyclerView list = home.findViewById(R.id.rvConversaciones);
        // Rows exist only after openInbox's layout pass, so child 0 is the single conversation's
        // row.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatGuiaActivity.class.getName(), next.getComponent().getClassName());
        // The extras carry the client's uid and the chat's idReserva, here the same exp1 used to
        // name the tour.
        assertEquals("cli1", next.getStringExtra("clienteId"));
        assertEquals("exp1", next.getStringExtra("idReserva"));
    }

    /** Failure paths: no chats at all; unknown client and tour. */
    @Test
    public void unknownNamesAndEmptyState() {
        // A seller with no chats sees the empty state with its message.
        HomeActivity home = openInbox();
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyState).getVisibility());
        assertTrue(TestSupport.visibleTexts(home.findViewById(R.id.emptyState)).contains("No tienes conversaciones"));

        // Neither cli9 nor expX has a document, so both names fall back to their defaults.
        chat("cli9", "expX", "¿Sigue en pie?", "5");
        // A new HomeActivity reads the chat that was written after the first one opened.
        home = openInbox();
        assertEquals("titleView: Tour desconocido — Cliente desconocido\nsubtitleView: ¿Sigue en pie?\ntimeView: " + hhmm(5) + "\n",
                TestSupport.visibleTexts(home.findViewById(R.id.rvConversaciones)));
        assertEquals(View.GONE, home.findViewById(R.id.emptyState).getVisibility());
    }

    /** When the server refuses: tour read, client read, one chat's messages; then the whole query ("Error: {msg}"). */
    @Test
    public void refusedReads() {
        db.collection("usuarios").document("cli1").set(map("nombre", "Ana"));
        db.collection("usuarios").document("cli2").set(map("nombre", "Luis"));
        db.collection("tours").document(uid).collection("experiencias").document("exp2").set(map("nombre", "Museo"));
        chat("cli1", "exp1", "Hola", "10");
        chat("cli2", "exp2", "Buenas", "20");
        // chat returns the id it built, so the refusal targets exactly cli3's messages, and that
        // chat drops out of the list.
        db.refuse("mensajes/" + chat("cli3", "exp2", "Oye", "30") + "/conversacion");
        db.refuse("tours/" + uid + "/experiencias/exp1");
        db.refuse("usuarios/cli2");
        // The expected text shows the refused client read leaving cli2's row with both names
        // unknown even though exp2 is readable. The refused tour read affects only cli1's tour
        // name, and the newest-first order still holds, 20 before 10.
        assertEquals("titleView: Tour desconocido — Cliente desconocido\nsubtitleView: Buenas\ntimeView: " + hhmm(20) + "\n"
                + "titleView: Tour desconocido — Ana\nsubtitleView: Hola\ntimeView: " + hhmm(10) + "\n",
                TestSupport.visibleTexts(openInbox().findViewById(R.id.rvConversaciones)));

        // Refusing the whole collection makes the list query itself fail.
        db.refuse("mensajes");
        HomeActivity home = openInbox();
        assertEquals("Error: PERMISSION_DENIED: Missing or insufficient permissions.", ShadowToast.getTextOfLatestToast());
        // After the failure, the loader is hidden and no rows are shown.
        assertEquals(View.GONE, home.findViewById(R.id.lottieBandeja).getVisibility());
        assertEquals("", TestSupport.visibleTexts(home.findViewById(R.id.rvConversaciones)));
    }
}
