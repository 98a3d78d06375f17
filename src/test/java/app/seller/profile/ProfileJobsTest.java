/*
 * Drives the seller's profile tab inside HomeActivity under Robolectric and checks the header and
 * every menu option it opens. Each test seeds Firestore documents and Storage files for the
 * signed-in seller's uid, then builds the home screen through TestSupport.home. Options are opened
 * by clicking their view on the activity. The screen that lands in CONTAINER is then read by its
 * visible texts or list rows and left with back. Network-like work (Firestore, Storage, Glide)
 * only settles after TestSupport.idle, so every click that loads data is followed by it.
 */
package app.seller.profile;

import static com.lorvilix.nativos.TestSupport.map;
import static com.lorvilix.nativos.TestSupport.seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.lorvilix.nativos.HomeActivity;
import com.lorvilix.nativos.LoginActivity;
import com.lorvilix.nativos.TestSupport;

import app.seller.AboutFragment;
import app.seller.CompletionsFragment;
import app.seller.CredentialsFragment;
import app.seller.SecurityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** The profile tab of the home screen, its header and its twelve menu options. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {
    /**
     * Resource ids of the bottom navigation, the fragment container and the header's name, rating
     * and photo views, shared by the helpers and several tests.
     */
    private static final int NAV = 2131296372, CONTAINER = 2131296565, NAME = 2131296989, RATING = 2131296805, PHOTO = 2131296610;
    /**
     * Set in setUp before any test runs; every seeded path is built from it so the screens read
     * the same seller's data.
     */
    private String uid;
    /**
     * Assigned inside each test, after its data is seeded, because the header loads while the
     * activity starts.
     */
    private HomeActivity activity;

    /**
     * Runs before each test so every test starts from resetStandIns and a freshly signed-in
     * seller, with uid taken from that sign-in.
     */
    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
    }

    /** Stores a red PNG as the seller's profile photo, as the photo upload does. */
    private void storePhoto() throws Exception {
        // The path mirrors the one the profile screens read the photo from, so showsRedPhoto can
        // tell this file from the default avatar.
        FirebaseStorage.getInstance().getReference().child("vendedores/" + uid + "/profile.jpg").putFile(TestSupport.pngFile("photo.png", Color.RED));
        // Lets the upload finish before the activity starts; otherwise the header could look up
        // the photo before it exists.
        TestSupport.idle();
    }

    /**
     * Clicks a profile menu option and returns whatever fragment then sits in CONTAINER, which
     * tests check by type or read directly.
     */
    private Fragment open(int option) {
        activity.findViewById(option).performClick();
        TestSupport.idle();
        return activity.getSupportFragmentManager().findFragmentById(CONTAINER);
    }

    private Fragment back(Fragment screen) {
        // Clicks that view on the given screen; the tests expect the fragment returned afterwards
        // to be ProfileFragment again.
        screen.requireView().findViewById(2131296363).performClick();
        TestSupport.idle();
        return activity.getSupportFragmentManager().findFragmentById(CONTAINER);
    }

    /** Lays the list out so its rows exist, then reads them. */
    private static String rows(Fragment screen) {
        // Rows of a RecyclerView are only created on layout, so without the measure and layout
        // below visibleTexts would see no rows at all.
        RecyclerView rows = screen.requireView().findViewById(2131296827);
        // 1080 wide exactly and at most 1800 tall leaves room for the few rows the tests seed.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1800);
        return TestSupport.visibleTexts(rows);
    }

    /**
     * Reads a TextView on the activity itself, used for the header fields that sit outside any
     * opened screen.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Glide loads on its own threads: waits for the image, then tells the stored red photo from the avatar. */
    private static boolean showsRedPhoto(ImageView view) throws InterruptedException {
        Drawable image = TestSupport.shownImage(view);
        assertNotNull(image);
        // Pixel (0, 0) being exactly Color.RED identifies the stored PNG; any other drawable type,
        // or another colour, counts as the avatar.
        return image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getPixel(0, 0) == Color.RED;
    }

    /** "Cargando..." first, then name, rating and photo from vendedor/{uid} and Storage. */
    @Test
    public void headerShowsSellerNameRatingAndPhoto() throws Exception {
        // The rating 4.5 is a double in Firestore and is expected back on the RatingBar as 4.5f
        // within 0.01.
        seed("vendedor/" + uid, map("nombre", "Ana", "apellido", "Ruiz", "rate", 4.5));
        storePhoto();
        // Built with false so the queued loading work has not yet run, which lets the test see the
        // placeholder first.
        activity = TestSupport.home(false);
        // Runs main-looper tasks one at a time only until the name view exists, so the header is
        // read before its data arrives.
        while (activity.findViewById(NAME) == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("Cargando...", text(NAME));
        // Only now do the Firestore read and the Storage lookup complete and replace
        // "Cargando...".
        TestSupport.idle();
        assertEquals("Ana Ruiz", text(NAME));
        assertEquals(4.5f, ((RatingBar) activity.findViewById(RATING)).getRating(), 0.01f);
        assertTrue(showsRedPhoto(activity.findViewById(PHOTO)));
    }

    /** The header without a seller document or photo. */
    @Test
    public void headerWithoutSellerDocumentOrPhoto() throws Exception {
        activity = TestSupport.home(true);
        // No vendedor document was seeded, so the read succeeds with nothing and the header shows
        // its not-found text rather than the error text.
        assertEquals("Usuario no encontrado", text(NAME));
        assertEquals(0f, ((RatingBar) activity.findViewById(RATING)).getRating(), 0f);
        // With no photo in Storage the view keeps a non-red image, yet assertNotNull in
        // showsRedPhoto still requires some image to be shown.
        assertFalse(showsRedPhoto(activity.findViewById(PHOTO)));
    }

    /** When the server refuses: the header's error, the credential's hints, the lists stop loading empty. */
    @Test
    public void sellerDataAndListsRefused() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Refusing the seller's document and both list roots at once sends the header, the
        // credential and both lists down their failure paths in one run.
        for (String path : new String[]{"vendedor/", "finalizaciones/", "solicitudesPago/"}) {
            db.refuse(path + uid);
        }
        activity = TestSupport.home(true);
        assertEquals("Error al cargar datos", text(NAME));
        assertEquals(0f, ((RatingBar) activity.findViewById(RATING)).getRating(), 0f);
        // Opens the credential screen while its document read is refused.
        String texts = TestSupport.visibleTexts(open(2131296601).requireView());
        // On failure the fields stay empty with their hints, unlike credentialFallbacks where an
        // empty document fills in "Sin nombre" and the other fallback texts.
        assertTrue(texts, texts.contains("agencyView (hint): Agencia") && !texts.contains("Sin nombre"));
        // The failure is also logged under the CredencialesFragment tag; this checks it reached
        // that path rather than one that sets no texts.
        assertTrue(ShadowLog.getLogsForTag("CredencialesFragment").stream().anyMatch(log -> "Error al obtener datos".equals(log.msg)));
        // Returns to the profile so the next option can be clicked on the activity.
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Options and loaders are paired by index: the trip-history option with its loader, the
        // finished-payments option with its loader.
        int[] options = {2131296585, 2131296586}, loaders = {2131296645, 2131296646};
        for (int i = 0; i < 2; i++) {
            Fragment list = open(options[i]);
            // A refused read must still hide the loader; otherwise the list would spin forever.
            assertEquals(View.GONE, list.requireView().findViewById(loaders[i]).getVisibility());
            // Empty string means the list laid out no rows at all.
            assertEquals("", rows(list));
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /** Asking by WhatsApp to be verified as a certified guide, and the toast when no app opens the link. */
    @Test
    public void askToBeVerifiedOpensWhatsApp() {
        activity = TestSupport.home(true);
        // The first click runs while an activity that can take the link is still assumed to exist.
        activity.findViewById(2131297013).performClick();
        // The started intent is captured rather than run, so only its action and data are checked.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://wa.me/+520000000000?text=" + Uri.encode("Hola, quiero verificarme como guía certificado."), sent.getDataString());
        // From here startActivity throws when nothing resolves the intent, which drives the screen
        // into its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(2131297013).performClick();
        assertEquals("WhatsApp no está instalado.", ShadowToast.getTextOfLatestToast());
    }

    /** Trips newest first with tour, date and number of clients; back to the profile. */
    @Test
    public void tripHistoryListsFinishedToursNewestFirst() {
        // Timestamps 1700000000000 and 1710000000000 ms make b newer than a, so Pirámides must be
        // listed above Cascadas.
        seed("finalizaciones/" + uid + "/finalizacionId/a", map("nombreTour", "Cascadas", "clientes", Arrays.asList("c1"), "timestamp", new Timestamp(new Date(1700000000000L))));
        seed("finalizaciones/" + uid + "/finalizacionId/b", map("nombreTour", "Pirámides", "clientes", Arrays.asList("c1", "c2", "c3"), "timestamp", new Timestamp(new Date(1710000000000L))));
        activity = TestSupport.home(true);
        Fragment history = open(2131296585);
        assertTrue(history instanceof CompletionsFragment);
        String rows = rows(history);
        // Compares positions in the joined row text: Pirámides' index is smaller, so it came
        // first.
        assertTrue(rows, rows.indexOf("Tour: Pirámides\n") < rows.indexOf("Tour: Cascadas\n"));
        // The date is formatted here with the same default time zone the app uses; ": 3\n" is the
        // client count of the three-client trip.
        assertTrue(rows, rows.contains(new SimpleDateFormat("dd/MM/yyyy").format(new Date(1710000000000L))) && rows.contains(": 3\n"));
        // The loader is hidden once the list arrived.
        assertEquals(View.GONE, history.requireView().findViewById(2131296645).getVisibility());
        assertTrue(back(history) instanceof ProfileFragment);
    }

    /** Finished payments with tour, date and amount; an unreadable date. */
    @Test
    public void finishedPaymentsListsPaidRequests() {
        // One payment with an ISO-8601 confirmation date and one whose date cannot be parsed, to
        // cover both row paths.
        seed("solicitudesPago/" + uid + "/PagosFinalizados/p1", map("nombreTour", "Cascadas", "monto", 1500.75, "fechaConfirmacion", "2025-03-04T18:30:00.000Z"));
        seed("solicitudesPago/" + uid + "/PagosFinalizados/p2", map("nombreTour", "Pirámides", "monto", 80.0, "fechaConfirmacion", "ayer"));
        activity = TestSupport.home(true);
        Fragment payments = open(2131296586);
        assertTrue(payments instanceof PaymentRequestsFragment);
        String rows = rows(payments);
        // The ISO date must appear reformatted as day-month-year with dashes; "$1500" matches as a
        // prefix, so the test does not pin how 1500.75's decimals are shown.
        assertTrue(rows, rows.contains("Tour: Cascadas") && rows.contains("04-03-2025") && rows.contains("$1500"));
        // "ayer" cannot be parsed, and the row still appears, with "Fecha inválida" in place of a
        // date.
        assertTrue(rows, rows.contains("Tour: Pirámides") && rows.contains("Fecha inválida") && rows.contains("$80"));
        assertEquals(View.GONE, payments.requireView().findViewById(2131296646).getVisibility());
        assertTrue(back(payments) instanceof ProfileFragment);
    }

    /**
     * Reads one of the permission switches on the security screen.
     */
    private static boolean checked(Fragment screen, int id) {
        return ((Switch) screen.requireView().findViewById(id)).isChecked();
    }

    /** The switches show what is granted; the button asks for the permissions and the switches follow. */
    @Test
    public void permissionsShowStateAndRequestThem() {
        // Only the camera is granted before the screen opens, so exactly one switch should start
        // checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = TestSupport.home(true);
        Fragment security = open(2131296272);
        assertTrue(security instanceof SecurityFragment);
        assertTrue(checked(security, 2131296895));
        assertFalse(checked(security, 2131296897) || checked(security, 2131296898));
        security.requireView().findViewById(2131296392).performClick();
        TestSupport.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // All three permissions are requested together and in this order, the camera included even
        // though it is already granted.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric does not answer permission requests, so the result is delivered by hand; 0
        // is PERMISSION_GRANTED for each of the three.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0});
        TestSupport.idle();
        // The switches only follow after the result arrives and the looper idles, proving the
        // screen re-reads the permission state.
        assertTrue(checked(security, 2131296897) && checked(security, 2131296898));
        assertTrue(back(security) instanceof ProfileFragment);
    }

    /** The terms open in the browser. */
    @Test
    public void termsOpenInTheBrowser() {
        activity = TestSupport.home(true);
        // Clicking the terms option opens the browser through an ACTION_VIEW intent.
        activity.findViewById(2131296617).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://app.example/terminos-condiciones.html", sent.getDataString());
    }

    /**
     * Opens the log-out confirmation from the profile and returns it after checking its question,
     * so both answers start from the same dialog.
     */
    private AlertDialog logOutDialog() {
        activity.findViewById(2131296964).performClick();
        TestSupport.idle();
        // The cast holds because the confirmation is built as an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains("¿Estás seguro de que quieres salir?"));
        return dialog;
    }

    /** "Cancelar" keeps the session; "Sí" signs out, clears PreferenciasApp and goes to login. */
    @Test
    public void logOutAsksThenSignsOut() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciasApp", 0);
        // A stored value makes the later emptiness check meaningful; empty preferences before
        // log-out would prove nothing.
        prefs.edit().putString("medioPagoSeleccionado", "BBVA").commit();
        activity = TestSupport.home(true);
        AlertDialog dialog = logOutDialog();
        // The negative button closes the dialog without touching the session.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // A second dialog is needed because the first was dismissed by "Cancelar".
        logOutDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Every key in PreferenciasApp is gone, not just the session.
        assertTrue(prefs.getAll().isEmpty());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Exactly NEW_TASK with CLEAR_TASK, so the home screen is not left under the login screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void aboutShowsTheAppAndGoesBack() {
        activity = TestSupport.home(true);
        Fragment about = open(2131296273);
        assertTrue(about instanceof AboutFragment);
        // The about screen's visible texts include the app name "Nativos".
        assertTrue(TestSupport.visibleTexts(about.requireView()).contains("Nativos"));
        assertTrue(back(about) instanceof ProfileFragment);
    }

    /** The seller's credential and photo; the bottom navigation hidden while it is open. */
    @Test
    public void credentialShowsSellerDataWithoutBottomNavigation() throws Exception {
        // Field names match what the credential reads; "Desc" keeps its capital D as stored.
        seed("vendedor/" + uid, map("nombre", "Ana", "apellido", "Ruiz", "agencia", "Viajes Sol", "certificacion", "INAH-123",
                "Desc", "Guía de montaña", "idiomas", "Español, Inglés"));
        storePhoto();
        activity = TestSupport.home(true);
        Fragment credential = open(2131296601);
        assertTrue(credential instanceof CredentialsFragment);
        // The bottom navigation is hidden as soon as the credential opens.
        assertEquals(View.GONE, activity.findViewById(NAV).getVisibility());
        String texts = TestSupport.visibleTexts(credential.requireView());
        for (String shown : new String[]{"Ana Ruiz", "Viajes Sol", uid, "INAH-123", "Guía de montaña", "Español, Inglés"}) {
            // visibleTexts writes each view as "id: text" followed by a newline, so this matches
            // whole values and not substrings.
            assertTrue(texts, texts.contains(": " + shown + "\n"));
        }
        assertTrue(showsRedPhoto(credential.requireView().findViewById(PHOTO)));
        assertTrue(back(credential) instanceof ProfileFragment);
        // Leaving the credential brings the bottom navigation back.
        assertEquals(View.VISIBLE, activity.findViewById(NAV).getVisibility());
    }

    /** The credential with an empty seller document and no photo: the fallback texts and the default avatar. */
    @Test
    public void credentialFallbacks() throws Exception {
        // The document exists but holds only correo, so every shown field falls back to its
        // default text.
        seed("vendedor/" + uid, map("correo", "guia@example.com"));
        activity = TestSupport.home(true);
        Fragment credential = open(2131296601);
        String texts = TestSupport.visibleTexts(credential.requireView());
        for (String shown : new String[]{"Sin nombre", "Sin agencia", "Sin certificación del INAH", "Sin descripción", "Hablo solo mi lengua materna"}) {
            assertTrue(texts, texts.contains(shown));
        }
        // No photo was stored, so the credential's image must not be the red PNG.
        assertFalse(showsRedPhoto(credential.requireView().findViewById(PHOTO)));
    }
}
