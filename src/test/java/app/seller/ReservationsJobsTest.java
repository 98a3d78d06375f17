/*
 * Tests the guide's reservations tab under Robolectric, from the list of booked dates into one
 * date's clients and through starting and finishing the tour. setUp seeds a guide, one experience
 * exp1 and one client profile. booked() writes a date document whose reservas array holds one
 * entry per client, and started() flags a date as begun. Each test opens a new HomeActivity,
 * clicks into the tab and a date, and then checks visible texts, dialogs and the Firestore
 * documents written. Failure tests use db.refuse(path) to make operations under a path fail, and
 * check that the screen falls back without writing.
 */
package app.seller;

import static com.lorvilix.nativos.TestSupport.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The reservations tab: dates, one date's clients, start and finish of the tour, chat, back. */
@RunWith(RobolectricTestRunner.class)
public class ReservationsJobsTest {

    /**
     * The date document id; the finish keys are built from it as "exp1-" + DATE.
     */
    private static final String DATE = "20-12-2026";
    private FirebaseFirestore db;
    private String uid;
    private HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        db = FirebaseFirestore.getInstance();
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
        // The guide's nombre appears in the start and finish push messages and in the finish
        // records.
        db.collection("vendedor").document(uid).set(map("nombre", "Marta"));
        // nombre gives the row and screen title; horaInicio is shown with " Hrs" appended.
        db.collection("tours").document(uid).collection("experiencias").document("exp1")
                .set(map("nombre", "Cascada", "horaInicio", "09:00"));
        // The birth date uses slashes, which the screen can read into an age; cli2 later uses
        // dashes and gets 0.
        db.collection("usuarios").document("cli1")
                .set(map("nombre", "Ana", "biografia", "Viajera", "fechaNacimiento", "01/01/1990"));
        TestSupport.idle();
    }

    /** A date of exp1 booked by the given clients (uid, people, amount each). */
    private void booked(String date, Object... clients) {
        List<Object> reservas = new ArrayList<>();
        for (int i = 0; i < clients.length; i += 3) {
            reservas.add(map("uidCliente", clients[i], "cantidad", clients[i + 1], "total", clients[i + 2], "nombreTour", "Cascada"));
        }
        // The experience document must exist for the tab to look up its dates.
        db.collection("reserva").document(uid).collection("Experiencia").document("exp1").set(map("activa", true));
        // set() replaces the whole date document, which also drops a TourIniciado flag set
        // earlier.
        db.collection("reserva").document(uid).collection("Experiencia").document("exp1").collection("fechas").document(date)
                .set(map("reservas", reservas));
        TestSupport.idle();
    }

    private void started(String date) {
        // Sets the same flag the start dialog writes, without going through the dialog.
        TestSupport.document("reserva/" + uid + "/Experiencia/exp1/fechas/" + date).update("TourIniciado", true);
        TestSupport.idle();
    }

    /** A click on a button the user can see. */
    private void click(int viewId) {
        // performClick works on hidden views too, so this assertion catches a click on a button
        // the user could not press.
        assertTrue(home.findViewById(viewId).isShown());
        home.findViewById(viewId).performClick();
        TestSupport.idle();
    }

    private String texts(int viewId) {
        RecyclerView list = home.findViewById(viewId);
        // Plain ints used as measure specs have zero mode bits, which is UNSPECIFIED, so the list
        // measures to its content. layout() then binds the rows that visibleTexts reads.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return TestSupport.visibleTexts(list);
    }

    /** Home, then the reservations tab clicked in the bottom navigation. */
    private void openReservas() {
        // A new activity on every call, so reopening reruns all the tab's reads against current
        // data.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle();
        home.findViewById(2131296726).performClick();
        TestSupport.idle();
    }

    /** A click on the first date row opens that date. */
    private void openFirstDate() {
        // Called for its layout side effect; without it getChildAt(0) returns null.
        texts(R.id.recyclerReservas);
        ((RecyclerView) home.findViewById(R.id.recyclerReservas)).getChildAt(0).performClick();
        TestSupport.idle();
    }

    /** The one document of a collection. */
    private Map<String, Object> only(String path) {
        List<DocumentSnapshot> all = TestSupport.documents(path);
        // Exactly one document is expected, so duplicate writes fail here too.
        assertEquals(1, all.size());
        return all.get(0).getData();
    }

    /** The fields but the server time, which must be there. */
    private static Map<String, Object> timed(Map<String, Object> data) {
        // The server timestamp cannot be predicted, so its type is checked and it is removed
        // before comparing the rest.
        assertTrue(data.remove("timestamp") instanceof Timestamp);
        return data;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String dialogTexts() {
        return TestSupport.visibleTexts(dialog().getWindow().getDecorView());
    }

    private static int age() {
        // cli1 is born on the first day of that year, so the plain year difference is the full age
        // on any day.
        return Calendar.getInstance().get(Calendar.YEAR) - 1990;
    }

    /** One row per date with its tour, date, start time, people and amount. */
    @Test
    public void reservationDates() {
        // Two clients: the row shows 2 + 1 = 3 people and 500.0 + 250.5 = $750.50.
        booked(DATE, "cli1", 2L, 500.0, "cli2", 1L, 250.5);
        openReservas();
        assertEquals("titleText: Cascada\ndateText: " + DATE + "\nhourText: 09:00 Hrs\npeopleText: 3\ntotalText: $750.50\n",
                texts(R.id.recyclerReservas));
        assertEquals(View.GONE, home.findViewById(R.id.emptyState).getVisibility());
    }

    /** Empty state: no experiences; an experience whose dates are all gone; refused dates, start time, experiences. */
    @Test
    public void noReservationsShowsEmptyText() {
        // No experience documents at all yields the empty-state text.
        openReservas();
        assertTrue(TestSupport.visibleTexts(home.findViewById(R.id.emptyState)).contains("Aún no tienes reservas"));
        db.collection("reserva").document(uid).collection("Experiencia").document("exp1").set(map("activa", true));
        TestSupport.idle();
        openReservas();
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyState).getVisibility());
        // An experience with no dates lists nothing and still shows the empty state.
        assertEquals("", texts(R.id.recyclerReservas));

        booked(DATE, "cli1", 2L, 500.0);
        // Refusals pile up across rounds. Each one must still leave the empty state visible, the
        // lottieReservas view gone and the list empty.
        for (String refused : new String[]{"reserva/" + uid + "/Experiencia/exp1/fechas", "tours/" + uid + "/experiencias/exp1", "reserva/" + uid + "/Experiencia"}) {
            db.refuse(refused);
            openReservas();
            assertEquals(refused, View.VISIBLE, home.findViewById(R.id.emptyState).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.lottieReservas).getVisibility());
            assertEquals("", texts(R.id.recyclerReservas));
        }
    }

    /** The date's clients with name, people, age and bio; not started shows only "Iniciar". */
    @Test
    public void openDateShowsClientsAndState() {
        booked(DATE, "cli1", 2L, 500.0);
        openReservas();
        openFirstDate();
        // The date screen's title is the tour name taken from the experience document.
        assertEquals("Cascada", TestSupport.visibleTexts(home.findViewById(R.id.reservationTitle)).replace("reservationTitle: ", "").trim());
        assertEquals("titleView: Ana\npeopleText: 2\nclientAge: " + age() + "\nclientBio: Viajera\nbtn_accion: Abrir chat\n",
                texts(R.id.rvReservas));
        // A date not yet started shows only the start button.
        assertEquals(View.VISIBLE, home.findViewById(R.id.startButton).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.finishButton).getVisibility());
    }

    /** Failure paths: a client with no profile; an unreadable birth date; a tour already started; refused client and date reads. */
    @Test
    public void unknownClientBadBirthDateAndStartedTour() {
        // cli2 has no biografia and a dash-form birth date; cli9 has no profile document at all.
        db.collection("usuarios").document("cli2").set(map("nombre", "Luis", "fechaNacimiento", "1990-01-01"));
        booked(DATE, "cli9", 1L, 100.0, "cli2", 1L, 100.0);
        started(DATE);
        openReservas();
        openFirstDate();
        String rows = texts(R.id.rvReservas);
        // A missing profile gives "Sin nombre", and a missing or unreadable field gives age 0 and
        // "Sin biografía".
        assertTrue(rows, rows.contains("titleView: Sin nombre\npeopleText: 1\nclientAge: 0\nclientBio: Sin biografía\n"));
        assertTrue(rows, rows.contains("titleView: Luis\npeopleText: 1\nclientAge: 0\nclientBio: Sin biografía\n"));
        assertEquals(View.GONE, home.findViewById(R.id.startButton).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.finishButton).getVisibility());
        // A started date also sets the local TourIniciado_<date> flag in TourPrefs.
        assertTrue(home.getSharedPreferences("TourPrefs", Context.MODE_PRIVATE).getBoolean("TourIniciado_" + DATE, false));

        db.refuse("usuarios/cli2");
        openReservas();
        openFirstDate();
        assertEquals("titleView: Sin nombre\npeopleText: 1\nclientAge: 0\nclientBio: Sin biografía\nbtn_accion: Abrir chat\n", texts(R.id.rvReservas));
        // With the date read refused, the screen shows neither a title nor any client rows.
        db.refuse("reserva/" + uid + "/Experiencia/exp1/fechas/" + DATE);
        openReservas();
        openFirstDate();
        assertEquals("", ((android.widget.TextView) home.findViewById(R.id.reservationTitle)).getText().toString());
        assertEquals("", texts(R.id.rvReservas));
    }

    /** Confirm the start; the date is marked, the state kept, the start push written, "Finalizar" shown. */
    @Test
    public void startTour() {
        booked(DATE, "cli1", 2L, 500.0);
        openReservas();
        openFirstDate();
        click(R.id.startButton);
        String texts = dialogTexts();
        // The start dialog cannot be dismissed by back or by tapping outside; it needs an explicit
        // choice.
        assertFalse(shadowOf(dialog()).isCancelable());
        assertTrue(texts, texts.contains("¡Listo para comenzar!"));
        assertTrue(texts, texts.contains("Estás a punto de iniciar tu experiencia \"Cascada\"."));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Map<String, Object> date = TestSupport.read("reserva/" + uid + "/Experiencia/exp1/fechas/" + DATE);
        // Confirming writes the flag and a start timestamp to the date document.
        assertEquals(Boolean.TRUE, date.get("TourIniciado"));
        assertTrue(date.get("TourInicioTimestamp") instanceof Timestamp);
        assertTrue(home.getSharedPreferences("TourPrefs", Context.MODE_PRIVATE).getBoolean("TourIniciado_" + DATE, false));
        assertEquals(View.GONE, home.findViewById(R.id.startButton).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.finishButton).getVisibility());
        // The start push lists the booked clients' uids so every client is notified.
        assertEquals(map("titulo", "¡Ha comenzado tu experiencia!", "mensaje", "Tu guia Marta ha iniciado el tour. ¡Disfrútalo!",
                "uidClientes", Arrays.asList("cli1")), timed(only("inicio_tour_push")));
    }

    /** Failure paths: a tour with no document still asks (generic name); "Cancelar" changes nothing; refused start; refused tour read. */
    @Test
    public void startCancelledChangesNothing() {
        booked(DATE, "cli1", 2L, 500.0);
        // With the experience document gone, the dialog falls back to the generic name "tu
        // experiencia".
        TestSupport.document("tours/" + uid + "/experiencias/exp1").delete();
        TestSupport.idle();
        openReservas();
        openFirstDate();
        click(R.id.startButton);
        assertTrue(dialogTexts().contains("iniciar tu experiencia \"tu experiencia\""));
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog().isShowing());
        assertNull(TestSupport.read("reserva/" + uid + "/Experiencia/exp1/fechas/" + DATE).get("TourIniciado"));
        assertTrue(TestSupport.documents("inicio_tour_push").isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.startButton).getVisibility());

        click(R.id.startButton);
        // Refused after the dialog is open, so only the confirm's write fails.
        db.refuse("reserva/" + uid + "/Experiencia/exp1/fechas/" + DATE);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.startButton).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.finishButton).getVisibility());
        // The local flag stays unset because the Firestore write failed; buttons keep the
        // not-started state.
        assertFalse(home.getSharedPreferences("TourPrefs", Context.MODE_PRIVATE).getBoolean("TourIniciado_" + DATE, false));
        // Kept so the next step can prove that no new dialog appeared.
        AlertDialog last = dialog();
        db.refuse("tours/" + uid + "/experiencias/exp1");
        click(R.id.startButton);
        assertEquals("No se pudo obtener el nombre del tour", ShadowToast.getTextOfLatestToast());
        // A refused tour read shows a toast and opens no dialog.
        assertTrue(dialog() == last && !last.isShowing());
    }

    /** Finish; records, history, push, accounting, date removed; back shows the list refreshed. */
    @Test
    public void finishTourThenBackToRefreshedList() {
        booked(DATE, "cli1", 2L, 550.0);
        // A second date that must survive, so the list after back has exactly one row.
        booked("21-12-2026", "cli1", 1L, 110.0);
        String key = "exp1-" + DATE;
        // The client's copy of the booking under the same key, which the finish deletes.
        TestSupport.document("usuarios/cli1/reservas/" + key).set(map("fecha", DATE));
        started(DATE);
        openReservas();
        openFirstDate();
        click(R.id.finishButton);
        String texts = dialogTexts();
        // Unlike the start dialog, the finish dialog can be cancelled.
        assertTrue(shadowOf(dialog()).isCancelable());
        assertTrue(texts, texts.contains("🌟 Fin de la experiencia"));
        assertTrue(texts, texts.contains("¡y que vengan las propinas, son tuyas!"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        // Finish records are keyed "exp1-" + DATE and list the clients who were booked.
        assertEquals(map("uidGuia", uid, "uidExp", "exp1", "nombreGuia", "Marta", "nombreTour", "Cascada", "clientes", Arrays.asList("cli1")),
                timed(TestSupport.read("finalizaciones/" + uid + "/finalizacionId/" + key)));
        assertEquals(map("nombreTour", "Cascada", "nombreGuia", "Marta", "idGuia", uid), timed(TestSupport.read("usuarios/cli1/historialViajes/" + key)));
        assertEquals(map("titulo", "Tu experiencia ha finalizado", "uidClientes", Arrays.asList("cli1"), "uidGuia", uid, "uidExp", "exp1",
                "nombreGuia", "Marta", "nombreTour", "Cascada",
                "mensaje", "Gracias por vivir la experiencia 'Cascada' con Marta. ¡Esperamos verte pronto!"), timed(only("final_tour_push")));
        assertNull(TestSupport.read("reserva/" + uid + "/Experiencia/exp1/fechas/" + DATE));
        assertNull(TestSupport.read("usuarios/cli1/reservas/" + key));
        Map<String, Object> removal = only("logsEliminacionesReservas");
        assertTrue(removal.remove("fechaEliminacion") instanceof Timestamp);
        assertEquals(map("uidGuia", uid, "uidCliente", "cli1", "idReserva", key, "motivo", "Finalización de experiencia", "estado", "eliminada"), removal);
        // The accounting document is keyed by the device's current day in yyyy-MM-dd, not by the
        // tour date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Map<String, Object> entry = timed(only("Contabilidad/" + today + "/exp1"));
        // For 550 charged the guide's share is 500, and that share is what is added to
        // finanzas/Generado.
        assertEquals(550.0, (Double) entry.get("MontoCobrado"), 0.001);
        assertEquals(500.0, (Double) entry.get("montoCorrespondienteGuia"), 0.001);
        assertEquals(map("monto", 500.0, "nombreTour", "Cascada"), TestSupport.read("vendedor/" + uid + "/finanzas/Generado"));

        // Back reloads the list; only the untouched date remains, with 1 person and $110.00.
        click(R.id.backButton);
        assertEquals("titleText: Cascada\ndateText: 21-12-2026\nhourText: 09:00 Hrs\npeopleText: 1\ntotalText: $110.00\n",
                texts(R.id.recyclerReservas));
    }

    /** Failure paths: a date with no bookings left, or a refused record of the finish, writes nothing and keeps the date. */
    @Test
    public void finishWithoutBookingsWritesNothing() {
        booked(DATE, "cli1", 2L, 500.0);
        started(DATE);
        openReservas();
        openFirstDate();
        // Empties the bookings while the screen is open, so the finish sees no clients.
        TestSupport.document("reserva/" + uid + "/Experiencia/exp1/fechas/" + DATE).set(map("reservas", new ArrayList<>(), "TourIniciado", true));
        TestSupport.idle();
        click(R.id.finishButton);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.documents("finalizaciones/" + uid + "/finalizacionId").isEmpty());
        assertTrue(TestSupport.documents("final_tour_push").isEmpty());
        // With no bookings the finish writes no record and keeps the date.
        assertTrue(TestSupport.read("reserva/" + uid + "/Experiencia/exp1/fechas/" + DATE) != null);

        booked(DATE, "cli1", 2L, 500.0);
        started(DATE);
        // With the finish record refused, the later writes (push, history, deletion of the date)
        // do not happen.
        db.refuse("finalizaciones");
        click(R.id.finishButton);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.documents("final_tour_push").isEmpty());
        assertNull(TestSupport.read("usuarios/cli1/historialViajes/exp1-" + DATE));
        assertTrue(TestSupport.read("reserva/" + uid + "/Experiencia/exp1/fechas/" + DATE) != null);
    }

    /** The client's chat button opens the chat with the client's uid and the experience. */
    @Test
    public void chatWithClient() {
        booked(DATE, "cli1", 2L, 500.0);
        openReservas();
        openFirstDate();
        texts(R.id.rvReservas);
        ((RecyclerView) home.findViewById(R.id.rvReservas)).getChildAt(0).findViewById(R.id.btn_accion).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatGuiaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cli1", next.getStringExtra("clienteId"));
        // idReserva carries the experience id, not the date key.
        assertEquals("exp1", next.getStringExtra("idReserva"));
    }

    /** A child screen's "reservas" result reloads the list once (a date booked meanwhile appears). */
    @Test
    public void childResultReloadsList() {
        booked(DATE, "cli1", 2L, 500.0);
        openReservas();
        booked("22-12-2026", "cli1", 1L, 100.0);
        // A "reservas" fragment result on the activity's manager makes the tab reload, picking up
        // the date booked after it opened.
        home.getSupportFragmentManager().setFragmentResult("reservas", new android.os.Bundle());
        TestSupport.idle();
        String rows = texts(R.id.recyclerReservas);
        // Counting "titleText" occurrences counts rows: two rows means the reload ran exactly
        // once.
        assertEquals(rows, 2, rows.split("titleText").length - 1);
        assertTrue(rows, rows.contains("22-12-2026"));
    }
}
