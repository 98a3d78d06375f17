/*
 * Robolectric tests open ChatGuiaActivity for client cli1 and reservation exp1, then check what it
 * reads from and writes to the chat document under mensajes. setUp signs in a seller, seeds the
 * client's user document and works out the chat id that the screen is expected to use. Helpers
 * write messages straight into the conversation subcollection, render the RecyclerView to read its
 * rows, and read stored documents back. The ActivityController is kept so one test can run the
 * screen's lifecycle to its end.
 */
package com.lorvilix.nativos;

import static com.lorvilix.nativos.TestSupport.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Chat with one client: ChatGuiaActivity opened as the inbox and the reservation rows open it. */
@RunWith(RobolectricTestRunner.class)
public class ChatGuiaActivityTest {

    private FirebaseFirestore db;
    private String uid;
    private String chatId;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        db = FirebaseFirestore.getInstance();
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
        // The two user ids are placed in lexicographic order, then the reservation id is added. If
        // "cli1" sorts before the uid, the id is "cli1_<uid>_exp1"; otherwise it is
        // "<uid>_cli1_exp1".
        chatId = ("cli1".compareTo(uid) < 0 ? "cli1_" + uid : uid + "_cli1") + "_exp1";
        // Gives the screen a client name to show in its toolbar.
        db.collection("usuarios").document("cli1").set(map("nombre", "Ana", "apellidos", "López"));
        TestSupport.idle();
    }

    private ActivityController<ChatGuiaActivity> screen;

    private ChatGuiaActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGuiaActivity.class)
                .putExtra("clienteId", "cli1").putExtra("idReserva", "exp1");
        // setup runs create, start and resume. idle then delivers the first reads and listener
        // results.
        screen = Robolectric.buildActivity(ChatGuiaActivity.class, intent).setup();
        TestSupport.idle();
        return screen.get();
    }

    private CollectionReference conversation() {
        return db.collection("mensajes").document(chatId).collection("conversacion");
    }

    /**
     * Writes directly to the store with a chosen time, so display order depends on the timestamp
     * and not on the order of insertion.
     */
    private void message(String text, String author, long millis) {
        conversation().add(map("texto", text, "autorId", author, "timestamp", new Timestamp(new Date(millis))));
        TestSupport.idle();
    }

    /** The messages on screen, top to bottom, each with its row's gravity (end = mine, start = theirs). */
    private static String rows(ChatGuiaActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_mensajes);
        // RecyclerView creates its rows only during layout, so it must be measured and laid out
        // before children can be read. Only rows that fit inside 1080 by 1920 are counted.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) list.getChildAt(i);
            // END gravity marks the seller's own message and is written as " >"; any other gravity
            // is written as " <".
            out.append(((TextView) row.findViewById(R.id.messageText)).getText())
                    .append((row.getGravity() & android.view.Gravity.END) == android.view.Gravity.END ? " >" : " <").append('\n');
        }
        return out.toString();
    }

    private Map<String, Object> chatDoc() {
        return TestSupport.read("mensajes/" + chatId);
    }

    private List<DocumentSnapshot> stored() {
        return TestSupport.documents("mensajes/" + chatId + "/conversacion");
    }

    /** The bar shows the client's name and photo; the chat document is merged, keeping what it held. */
    @Test
    public void openChatShowsClientAndMergesChatDocument() throws Exception {
        // A field written beforehand; it must survive the screen's write, which proves the write
        // is a merge.
        db.collection("mensajes").document(chatId).set(map("calificacion", 5L));
        // Uploads a picture to the path the screen loads the client's photo from.
        FirebaseStorage.getInstance().getReference().child("usuarios/cli1/imgperfil.jpg").putFile(TestSupport.pngFile("ana.png", 0));
        TestSupport.idle();
        ChatGuiaActivity activity = open();
        assertEquals("Ana López", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        ImageView picture = activity.findViewById(R.id.imageViewPerfil);
        // The image loads off the main thread. The loop polls up to 100 times, 20 ms apart (about
        // two seconds), and idles each time so the result can arrive.
        for (int i = 0; i < 100 && !(picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        assertTrue(String.valueOf(picture.getDrawable()), picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        Map<String, Object> doc = chatDoc();
        // participantes must list the client first, then the seller.
        assertEquals(Arrays.asList("cli1", uid), doc.get("participantes"));
        assertEquals(Boolean.TRUE, doc.get("activo"));
        assertEquals("exp1", doc.get("idReserva"));
        assertTrue(doc.get("timestampInicio") instanceof Timestamp);
        assertEquals(5L, doc.get("calificacion"));
    }

    /** Messages in time order, mine on the right, theirs on the left, and new ones appear live until the screen is closed. */
    @Test
    public void messagesShowInOrderAndLive() {
        // Written in reverse time order: the client's message at 2000 ms comes before the seller's
        // at 1000 ms. The screen must still show the seller's message first.
        message("Llego a las 9", "cli1", 2_000);
        message("Hola Ana", uid, 1_000);
        ChatGuiaActivity activity = open();
        assertEquals("Hola Ana >\nLlego a las 9 <\n", rows(activity));
        // Appears without reopening the screen, so the screen keeps listening for changes.
        message("Gracias", "cli1", 3_000);
        assertEquals("Hola Ana >\nLlego a las 9 <\nGracias <\n", rows(activity));
        // Once the screen is destroyed its listener must stop. The later message is not added, and
        // the list keeps three entries.
        screen.pause().stop().destroy();
        message("Adiós", "cli1", 4_000);
        assertEquals(3, activity.messages.size());
    }

    /** A typed message is stored with its author and time, the input empties and the row shows; a refused send gives the text back. */
    @Test
    public void sendMessage() {
        ChatGuiaActivity activity = open();
        EditText input = activity.findViewById(R.id.et_mensaje);
        // The surrounding spaces must be trimmed before the text is stored and shown.
        input.setText("  Nos vemos en la plaza  ");
        activity.findViewById(R.id.iv_enviar).performClick();
        TestSupport.idle();
        assertEquals("", input.getText().toString());
        List<DocumentSnapshot> messages = stored();
        assertEquals(1, messages.size());
        assertEquals("Nos vemos en la plaza", messages.get(0).getString("texto"));
        assertEquals(uid, messages.get(0).getString("autorId"));
        assertNotNull(messages.get(0).getTimestamp("timestamp"));
        assertEquals("Nos vemos en la plaza >\n", rows(activity));
        // Refused writes to the conversation must put the typed text back into the input and add
        // no row.
        db.refuse("mensajes/" + chatId + "/conversacion");
        input.setText("¿Llevo agua?");
        activity.findViewById(R.id.iv_enviar).performClick();
        TestSupport.idle();
        assertEquals("¿Llevo agua?", input.getText().toString());
        assertEquals("Nos vemos en la plaza >\n", rows(activity));
    }

    /** Checked mistake: blank input sends nothing and stays as typed. The back arrow leaves. */
    @Test
    public void blankMessageIsNotSentAndBackLeaves() {
        ChatGuiaActivity activity = open();
        EditText input = activity.findViewById(R.id.et_mensaje);
        // Spaces only: after trimming there is nothing to send, so nothing is stored and the input
        // keeps what was typed.
        input.setText("   ");
        activity.findViewById(R.id.iv_enviar).performClick();
        TestSupport.idle();
        assertEquals("   ", input.getText().toString());
        assertTrue(stored().isEmpty());
        assertFalse(activity.isFinishing());
        // The back arrow finishes the activity.
        activity.findViewById(R.id.img_op_menu_top).performClick();
        assertTrue(activity.isFinishing());
    }
}
