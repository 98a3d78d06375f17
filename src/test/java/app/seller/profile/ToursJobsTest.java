/*
 * Exercises the tours tab of HomeActivity under Robolectric: listing the seller's experiences, the
 * prompts shown before adding, pausing, deleting, and both the new-experience form
 * (PropertyEditFragment) and the edit form (TourFormFragment). setUp signs a verified seller in
 * and writes the vendedor document the screens read for name and verification. Helpers seed
 * experiences with a real uploaded photo, lay out the window so RecyclerView children exist, and
 * answer the permission request and gallery picker the forms start for result. Tests then read
 * texts, switches, errors, toasts and the stored Firestore documents, idling after each step so
 * asynchronous writes and uploads settle.
 */
package app.seller.profile;

import static com.lorvilix.nativos.TestSupport.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lorvilix.nativos.GestionarInfoActivity;
import com.lorvilix.nativos.HomeActivity;
import com.lorvilix.nativos.R;
import com.lorvilix.nativos.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.seller.PropertyEditFragment;
import app.seller.TourFormFragment;

/** The tours tab: my experiences, the update prompt, adding, pausing, deleting and editing one. */
@RunWith(RobolectricTestRunner.class)
public class ToursJobsTest {

    /**
     * The only permission the forms ask for before opening the gallery.
     */
    private static final String PHOTOS = Manifest.permission.READ_MEDIA_IMAGES;
    /**
     * The intent extra that carries the permission names in a permission request; answerPermission
     * reads it to build the reply.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * Obtained in setUp after resetStandIns so every test writes into a fresh database.
     */
    private FirebaseFirestore db;
    private String uid;
    /**
     * Rebuilt by openHome, so a test that calls it twice reads the newest activity.
     */
    private HomeActivity home;

    /**
     * Runs before each test so the tab starts empty, with a verified seller named Ana López.
     */
    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        db = FirebaseFirestore.getInstance();
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
        // Granted up front so no notification request is started, which would otherwise precede
        // the gallery requests in getNextStartedActivityForResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // cuentaVerificada true is what lets the add button open the form;
        // addExperienceOnlyWhenVerified flips it to false.
        db.collection("vendedor").document(uid).set(map("nombre", "Ana", "apellido", "López", "cuentaVerificada", true));
    }

    /** A content URI the picker could return, whose bytes the ContentResolver serves. */
    private static Uri photo(int n) {
        // Each n gives its own URI; equal n give equal URIs, which lets tests compare picked lists
        // with freshly built ones.
        Uri uri = Uri.parse("content://media/external/images/media/" + n);
        // Registering a stream supplier lets the resolver open the URI; the two bytes start with
        // n, so different photos hold different contents.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[] {(byte) n, 7}));
        return uri;
    }

    /** An experience as PropertyEditFragment writes it, its first photo in Storage. */
    private String tour(String id, String name, boolean active) {
        // Uploads to img_1.jpg under the experience's folder, the same name the form gives a first
        // photo.
        StorageReference ref = FirebaseStorage.getInstance().getReference().child("tours/" + uid + "/" + id + "/img_1.jpg");
        ref.putFile(photo(90));
        TestSupport.idle();
        // A one-element array so the listener lambda can hand the URL back to this method.
        String[] url = new String[1];
        ref.getDownloadUrl().addOnSuccessListener(u -> url[0] = u.toString());
        // The URL is only set once the listener runs on idle; before that url[0] is still null.
        TestSupport.idle();
        // precio 550 is stored already including the 10 %, which the edit form shows as 500.
        db.collection("tours").document(uid).collection("experiencias").document(id).set(map("idTour", id, "nombre", name,
                "descripcion", "Paseo al río", "ubicacion", "Oaxaca", "precio", 550, "duracion", "3", "horaInicio", "09:30",
                "vendedorId", uid, "nombreVendedor", "Ana López", "cupo", 8, "imagenes", Arrays.asList(url[0]), "activo", active));
        TestSupport.idle();
        // Returned so delete tests can ask Storage whether the photo still exists.
        return url[0];
    }

    /**
     * Reads the experience document back, or null once it has been deleted.
     */
    private Map<String, Object> stored(String id) {
        return TestSupport.read("tours/" + uid + "/experiencias/" + id);
    }

    private void openHome() {
        // setup drives the activity to resumed, and the idle that follows lets the tab's queries
        // and dialogs run.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle();
        layout();
    }

    /**
     * Measures and lays out the whole window at 1080×1920 so lists create their child views.
     */
    private void layout() {
        View root = home.getWindow().getDecorView();
        int exactly = View.MeasureSpec.EXACTLY;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * The fragment currently in the container, used to tell which screen a step left the user on.
     */
    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    private View card(int index) {
        // Laid out again first, because the list may have changed since the last layout.
        layout();
        return ((RecyclerView) screen().requireView().findViewById(R.id.recyclerView)).getChildAt(index);
    }

    private void click(int id) {
        View view = screen().requireView().findViewById(id);
        // Fails fast on a disabled view, since performClick would otherwise quietly do nothing.
        assertTrue(view.isEnabled());
        view.performClick();
        TestSupport.idle();
    }

    /**
     * Sets text directly, so validation only runs when the form is submitted.
     */
    private void type(int id, String text) {
        ((TextView) screen().requireView().findViewById(id)).setText(text);
    }

    /**
     * Reads the inline error the forms set on an EditText, or null when none is shown.
     */
    private CharSequence error(int id) {
        return ((EditText) screen().requireView().findViewById(id)).getError();
    }

    /**
     * Assumes the seller is verified, as set up, so the add button opens the form directly.
     */
    private PropertyEditFragment openNewForm() {
        openHome();
        click(R.id.addButton);
        return (PropertyEditFragment) screen();
    }

    /**
     * Seeds experience t1 first so the list has a card whose Editar button opens it.
     */
    private TourFormFragment openEditForm() {
        tour("t1", "Cascada", true);
        openHome();
        card(0).findViewById(R.id.detailsButton).performClick();
        TestSupport.idle();
        return (TourFormFragment) screen();
    }

    /** The seller's answer to the gallery-permission request the form made. */
    private void answerPermission(boolean granted) {
        // The permission request is an activity started for result; its names extra is read back
        // to answer it.
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        String[] names = asked.getStringArrayExtra(NAMES);
        // Only the gallery permission is asked, never several at once.
        assertEquals(Arrays.asList(PHOTOS), Arrays.asList(names));
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTOS);
        }
        // The reply carries the same names and one result per name: 0 when granted, -1 when
        // denied, which the form reads to decide.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {granted ? 0 : -1}));
        TestSupport.idle();
    }

    /** The gallery picker the form launched, answered with these photos. */
    private void pick(Uri... photos) {
        // Fails with a null pointer if the form did not start the picker, so a wrong order of
        // steps shows up here.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        assertEquals("image/*", asked.intent.getType());
        // The picker must allow several photos, or the ClipData built below would not match what
        // it could return.
        assertTrue(asked.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        // Photos travel as ClipData items, the first creating the clip and the rest appended in
        // order.
        ClipData clip = ClipData.newRawUri("fotos", photos[0]);
        for (int i = 1; i < photos.length; i++) {
            clip.addItem(new ClipData.Item(photos[i]));
        }
        data.setClipData(clip);
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, data);
        TestSupport.idle();
    }

    /**
     * Opens the time picker from the field, sets the time on the dialog and confirms, as a user
     * would.
     */
    private void chooseTime(int field, int hour, int minute) {
        click(field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /** One card per experience of mine, with its texts and its active switch. */
    @Test
    public void myExperiences() throws InterruptedException {
        tour("t1", "Cascada", true);
        tour("t2", "Museo", false);
        // Written into this seller's collection but with another vendedorId; card(2) being null
        // shows it is left out of the list.
        db.collection("tours").document(uid).collection("experiencias").document("x").set(map("nombre", "Ajena", "vendedorId", "otro"));
        openHome();
        ImageView photo = card(0).findViewById(R.id.tourImage);
        // Waits for the loaded image rather than just the view, since the photo comes from
        // Storage.
        assertNotNull(TestSupport.shownImage(photo));
        // The whole card is compared at once: stored duration "3" gains " horas", and price 550
        // shows as $550.00 MXN.
        assertEquals("titleText: 🏷 Experiencia: Cascada\ndescriptionText: 📝 Descripción: Paseo al río\nlocationText: 📍 Ubicación: Oaxaca\n"
                + "durationText: ⏳ Duración: 3 horas\nstartTimeText: 🕒 Hora de inicio: 09:30\npriceText: 💰 Precio: $550.00 MXN\n"
                + "capacityText: 👤 Cupo: 8\navailabilitySwitch: Activo\ndetailsButton: Editar\ndeleteButton: Eliminar\n", TestSupport.visibleTexts(card(0)));
        assertTrue(((Switch) card(0).findViewById(R.id.availabilitySwitch)).isChecked());
        assertTrue(TestSupport.visibleTexts(card(1)).startsWith("titleText: 🏷 Experiencia: Museo\n"));
        assertFalse(((Switch) card(1).findViewById(R.id.availabilitySwitch)).isChecked());
        // Only two cards: t1, t2, and not the foreign document.
        assertNull(card(2));
        // With cards present the empty text stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.emptyText).getVisibility());
    }

    /** Empty state; without the validado key no prompt. */
    @Test
    public void noExperiencesShowsEmptyText() {
        openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyText).getVisibility());
        // No dialog at all, so without a validado key the update prompt is not shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A seller whose data is not complete (validado false) is asked to update it. */
    @Test
    public void updateYourDataPrompt() {
        // An explicit false in AppPrefs is what triggers the prompt; a missing key does not.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putBoolean("validado", false).commit();
        openHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Atención", shadowOf(dialog).getTitle().toString());
        assertEquals("Para poder brindar una experiencia, primero debes actualizar tus datos", shadowOf(dialog).getMessage().toString());
        // Not cancelable, so the seller can only leave through the button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Actualizar ahora", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The button leads to GestionarInfoActivity.
        assertEquals(GestionarInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A verified seller opens the new-experience form; an unverified one gets the validation dialog. */
    @Test
    public void addExperienceOnlyWhenVerified() {
        // The verified seller reaches the form; the test then turns verification off for the
        // second try.
        assertNotNull(openNewForm());
        // Changed after the first home screen, so the new activity reads the unverified state.
        db.collection("vendedor").document(uid).update("cuentaVerificada", false);
        openHome();
        click(R.id.addButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Validación requerida", shadowOf(dialog).getTitle().toString());
        assertEquals("Sentimos el bochornoso momento, antes de agregar una experiencia tu cuenta debe ser validada por Ejemplia.",
                shadowOf(dialog).getMessage().toString());
        assertEquals("Entendido", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The dialog keeps the user on the list instead of opening the form.
        assertTrue(screen() instanceof ToursFragment);
    }

    /** When the server refuses: the list's failure dialog leads to my data (none once the tab is left); the check's dialog keeps the list. */
    @Test
    public void listAndVerificationFailures() {
        // The seller's experiences collection is refused, so the list query fails.
        db.refuse("tours/" + uid + "/experiencias");
        openHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error al cargar tus experiencias. Intenta más tarde.", shadowOf(dialog).getMessage().toString());
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigationView);
        // Leaves and returns without idling, then leaves again, so the failed query answers only
        // after the tab is gone.
        tabs.setSelectedItemId(R.id.menu_perfil);
        TestSupport.idle();
        tabs.setSelectedItemId(R.id.menu_tours);
        home.getSupportFragmentManager().executePendingTransactions();
        tabs.setSelectedItemId(R.id.menu_perfil);
        home.getSupportFragmentManager().executePendingTransactions();
        TestSupport.idle();
        // The same dialog object is still the latest, so a failure arriving once the tab was left
        // shows nothing new.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        tabs.setSelectedItemId(R.id.menu_tours);
        TestSupport.idle();
        // Coming back for good runs the query again and its failure dialog appears anew.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(GestionarInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Refused only now, after the list has loaded, so just the verification check behind the
        // add button fails.
        db.refuse("vendedor/" + uid);
        click(R.id.addButton);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Validación requerida", shadowOf(dialog).getTitle().toString());
        assertEquals("Error al verificar tu cuenta. Intenta más tarde.", shadowOf(dialog).getMessage().toString());
        // The check's failure dialog leaves the list in place.
        assertTrue(screen() instanceof ToursFragment);
    }

    /** The switch pauses and activates the experience. */
    @Test
    public void pauseAndActivate() {
        tour("t1", "Cascada", true);
        openHome();
        // One click toggles the switch and writes activo.
        card(0).findViewById(R.id.availabilitySwitch).performClick();
        TestSupport.idle();
        assertEquals("Tour ⛔ Pausado", ShadowToast.getTextOfLatestToast());
        // The toast and the stored value agree: the tour is paused.
        assertEquals(false, stored("t1").get("activo"));
        card(0).findViewById(R.id.availabilitySwitch).performClick();
        TestSupport.idle();
        assertEquals("Tour 🟢 Activado", ShadowToast.getTextOfLatestToast());
        assertEquals(true, stored("t1").get("activo"));
    }

    /** Failure: the experience was deleted meanwhile; the switch goes back, once. */
    @Test
    public void switchRevertsWhenTheWriteFails() {
        tour("t1", "Cascada", true);
        openHome();
        // Deleted after the list loaded, so the card remains but the switch's write has no
        // document to update.
        db.collection("tours").document(uid).collection("experiencias").document("t1").delete();
        TestSupport.idle();
        Switch active = card(0).findViewById(R.id.availabilitySwitch);
        active.performClick();
        TestSupport.idle();
        assertEquals("Error al actualizar estado", ShadowToast.getTextOfLatestToast());
        // The switch is put back to checked after the write fails.
        assertTrue(active.isChecked());
        // One toast in total: putting the switch back does not trigger a second write and a second
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** After the confirmation the first photo and the document are deleted and the card leaves. */
    @Test
    public void deleteExperience() {
        // Two experiences, so after deleting the first the second must move up to card 0.
        String url = tour("t1", "Cascada", true);
        tour("t2", "Museo", true);
        openHome();
        card(0).findViewById(R.id.deleteButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Eliminar experiencia", shadowOf(dialog).getTitle().toString());
        // The confirmation quotes the experience name.
        assertEquals("¿Seguro que quieres eliminar \"Cascada\"? Esta acción no se puede deshacer.", shadowOf(dialog).getMessage().toString());
        assertEquals("Cancelar", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Experiencia eliminada", ShadowToast.getTextOfLatestToast());
        assertNull(stored("t1"));
        assertTrue(TestSupport.visibleTexts(card(0)).startsWith("titleText: 🏷 Experiencia: Museo\n"));
        assertNull(card(1));
        boolean[] gone = new boolean[1];
        // Asking for the download URL fails once the file is deleted, which sets the flag.
        FirebaseStorage.getInstance().getReferenceFromUrl(url).getDownloadUrl().addOnFailureListener(e -> gone[0] = true);
        TestSupport.idle();
        assertTrue(gone[0]);
    }

    /** Cancelar keeps it; a photo already gone from Storage does not stop the delete; one without photos is asked too. */
    @Test
    public void deleteCancelledOrPhotoAlreadyGone() {
        String url = tour("t1", "Cascada", true);
        openHome();
        card(0).findViewById(R.id.deleteButton).performClick();
        // Cancelar leaves both the document and the card in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertNotNull(stored("t1"));
        // The photo is deleted from Storage before the confirmation, and the document must still
        // be removed.
        FirebaseStorage.getInstance().getReferenceFromUrl(url).delete();
        TestSupport.idle();
        card(0).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNull(stored("t1"));
        assertNull(card(0));
        // An experience with an empty imagenes list, so there is no photo to delete.
        db.collection("tours").document(uid).collection("experiencias").document("t2").set(map("idTour", "t2", "nombre", "Museo",
                "vendedorId", uid, "imagenes", Arrays.asList(), "activo", true));
        openHome();
        card(0).findViewById(R.id.deleteButton).performClick();
        TestSupport.idle();
        // Still stored after the click: even without photos the deletion waits for the
        // confirmation.
        assertNotNull(stored("t2"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNull(stored("t2"));
    }

    /** "Editar" opens the form filled with the experience (price shown without the 10 %). */
    @Test
    public void openExperienceForEditing() {
        TourFormFragment form = openEditForm();
        String texts = TestSupport.visibleTexts(form.requireView());
        // Price 550 in the document appears as 500 in the form: 550 / 1.1 = 500.
        assertTrue(texts, texts.contains("nameInput: Cascada\ndescriptionInput: Paseo al río\nlocationInput: Oaxaca\n"
                + "durationInput: 3\nstartTimeInput: 09:30\npriceInput: 500\nquotaInput: 8\n"));
    }

    /** The start time of a new experience comes from the time picker. */
    @Test
    public void newExperienceStartTime() {
        openNewForm();
        chooseTime(R.id.editStartTime, 7, 5);
        // Hour 7 and minute 5 are written zero-padded as 07:05.
        assertEquals("07:05", ((TextView) home.findViewById(R.id.editStartTime)).getText().toString());
    }

    /** Typing a place sends the search; with no server it fails and no suggestion comes. */
    @Test
    public void newExperienceLocationSearch() throws InterruptedException {
        openNewForm();
        type(R.id.autoLocation, "Oax");
        TestSupport.idle();
        // No suggestions right after typing: the answer has not arrived and will not bring any.
        assertEquals(0, ((AutoCompleteTextView) home.findViewById(R.id.autoLocation)).getAdapter().getCount());
        // The Places client answers from its own thread; its failure is logged on the main thread.
        for (int i = 0; i < 300 && ShadowLog.getLogsForTag("Places").isEmpty(); i++) {
            // Waits at most 300 × 100 ms, about 30 seconds, for the log to appear.
            Thread.sleep(100);
            TestSupport.idle();
        }
        assertTrue(ShadowLog.getLogsForTag("Places").stream().anyMatch(log -> log.msg.startsWith("Error al obtener sugerencias")));
    }

    /** Permission asked then denied or granted; picked photos become the form's thumbnails, at most 5. */
    @Test
    public void photosPermissionAndLimit() {
        PropertyEditFragment form = openNewForm();
        click(R.id.labelText);
        answerPermission(false);
        assertEquals("Se requiere permiso para acceder a la galería", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        click(R.id.labelText);
        answerPermission(true);
        // Six photos are picked, one more than the form accepts.
        pick(photo(1), photo(2), photo(3), photo(4), photo(5), photo(6));
        // The first five are kept in order and the sixth is dropped.
        assertEquals(Arrays.asList(photo(1), photo(2), photo(3), photo(4), photo(5)), form.selectedImages);
        layout();
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.imagesList)).getChildCount());
        // With 5 photos already chosen, the add-photo view only shows a toast.
        click(R.id.addPhotoImage);
        assertEquals("Ya tienes 5 fotos seleccionadas", ShadowToast.getTextOfLatestToast());
        // No picker is started once the limit is reached.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    /**
     * Fills every field of the new-experience form so one test can vary only price and cupo.
     */
    private void fillNewForm(String price, String cupo) {
        type(R.id.editName, "Cascada");
        type(R.id.editDescription, "Paseo al río");
        type(R.id.autoLocation, "Oaxaca");
        type(R.id.editDuration, "3");
        // The start time goes through the picker because the field is set by it rather than typed.
        chooseTime(R.id.editStartTime, 9, 30);
        type(R.id.editPrice, price);
        type(R.id.editCapacity, cupo);
    }

    /** Photos to Storage, the experience to Firestore (price plus 10 %), back to the list. */
    @Test
    public void publishNewExperience() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTOS);
        openNewForm();
        // Price 500 is typed; the stored price adds 10 %: 500 + 50 = 550.
        fillNewForm("500", "8");
        click(R.id.addPhotoImage);
        pick(photo(1), photo(2));
        // Uploads and the write finish within click's idle, so the toast and the return to the
        // list are already there.
        click(R.id.submitButton);
        assertEquals("¡Experiencia dada de alta!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof ToursFragment);
        // Idles again so the reloaded list holds the new experience before its id is read.
        TestSupport.idle();
        // The id was generated by the form and is read from the list, since the test cannot know
        // it beforehand.
        String id = ((ToursFragment) screen()).tours.get(0).id;
        Map<String, Object> doc = stored(id);
        // Numbers come back as longs (cupo 8L, precio 550L); imagenes is compared to itself
        // because its URLs are generated.
        assertEquals(map("idTour", id, "nombre", "Cascada", "descripcion", "Paseo al río", "ubicacion", "Oaxaca", "duracion", "3",
                "horaInicio", "09:30", "cupo", 8L, "precio", 550L, "vendedorId", uid, "nombreVendedor", "Ana López",
                "imagenes", doc.get("imagenes"), "activo", true), doc);
        List<?> urls = (List<?>) doc.get("imagenes");
        assertEquals(2, urls.size());
        // The first photo is stored as img_1.jpg under this experience's folder.
        assertTrue(urls.get(0).toString().endsWith("tours/" + uid + "/" + id + "/img_1.jpg"));
        assertTrue(TestSupport.visibleTexts(card(0)).startsWith("titleText: 🏷 Experiencia: Cascada\n"));
    }

    /** Checked mistakes: empty fields, no photo, bad price and cupo, an unreadable photo. */
    @Test
    public void publishRejectsMistakes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTOS);
        openNewForm();
        // Submitting the empty form marks every field at once and toasts about the missing photo.
        click(R.id.submitButton);
        assertEquals("El nombre es obligatorio", error(R.id.editName));
        assertEquals("La descripción es obligatoria", error(R.id.editDescription));
        assertEquals("La ubicación es obligatoria", error(R.id.autoLocation));
        assertEquals("La duración es obligatoria", error(R.id.editDuration));
        assertEquals("La hora de inicio es obligatoria", error(R.id.editStartTime));
        assertEquals("El precio es obligatorio", error(R.id.editPrice));
        assertEquals("El cupo es obligatorio", error(R.id.editCapacity));
        assertEquals("Por favor, selecciona al menos una imagen", ShadowToast.getTextOfLatestToast());
        // Every field filled, but with a price that is not a number.
        fillNewForm("abc", "8");
        click(R.id.addPhotoImage);
        pick(photo(1));
        click(R.id.submitButton);
        // A bad price sets both the inline error and a toast.
        assertEquals("Debe ser un número válido", error(R.id.editPrice));
        assertEquals("El precio no es válido", ShadowToast.getTextOfLatestToast());
        type(R.id.editPrice, "500");
        // Each cupo case must fail on its own: "x" is not an integer, "0" is not above zero,
        // "1001" is too high; "8" later passes.
        for (String[] cupo : new String[][] {{"x", "Debe ser un número entero"}, {"0", "Debe ser mayor a cero"}, {"1001", "Demasiado alto"}}) {
            type(R.id.editCapacity, cupo[0]);
            click(R.id.submitButton);
            assertEquals(cupo[1], error(R.id.editCapacity));
            assertEquals("El cupo no es válido", ShadowToast.getTextOfLatestToast());
        }
        click(R.id.addPhotoImage);
        // This URI was never registered through photo(), so the resolver has no bytes for it.
        pick(Uri.parse("content://media/external/images/media/404"));
        type(R.id.editCapacity, "8");
        click(R.id.submitButton);
        // Pick results are appended: photo(1) is image 1 and the unreadable one is image 2, whose
        // upload fails.
        assertEquals("❌ Error al subir imagen 2", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof PropertyEditFragment);
        // Nothing was written to Firestore after the failed upload.
        assertTrue(TestSupport.documents("tours/" + uid + "/experiencias").isEmpty());
    }

    /** The back arrow leaves the new-experience form. */
    @Test
    public void leaveNewForm() {
        openNewForm();
        click(R.id.backButton);
        assertTrue(screen() instanceof ToursFragment);
    }

    /** The start time of an edited experience comes from the time picker. */
    @Test
    public void editStartTime() {
        openEditForm();
        chooseTime(R.id.startTimeInput, 18, 45);
        assertEquals("18:45", ((TextView) home.findViewById(R.id.startTimeInput)).getText().toString());
    }

    /** The search goes out; the unreachable server ends in the error toast. */
    @Test
    public void editLocationSearch() {
        openEditForm();
        // Typing a place starts a search that cannot reach its server.
        type(R.id.locationInput, "Puebla");
        TestSupport.idle();
        // Here the failure surfaces as a toast, while the new form only logs it.
        assertEquals("Error al buscar ubicaciones", ShadowToast.getTextOfLatestToast());
    }

    /** New photos from the picker replace the shown ones; a denial shows the toast. */
    @Test
    public void pickNewPhotos() {
        TourFormFragment form = openEditForm();
        // Picking in the edit form asks for the gallery permission the same way as the new form.
        click(R.id.pickPhotosText);
        answerPermission(false);
        assertEquals("Se requiere permiso para acceder a la galería", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        click(R.id.pickPhotosText);
        answerPermission(true);
        pick(photo(1), photo(2), photo(3));
        // Exactly the three new photos are selected.
        assertEquals(Arrays.asList(photo(1), photo(2), photo(3)), form.selectedImages);
        layout();
        // The adapter is asked for its count instead of the child views, so layout limits do not
        // matter.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.imagesRecycler)).getAdapter().getItemCount());
    }

    /** Changed fields are saved (price plus 10 %), the photos kept, and the list comes back. */
    @Test
    public void saveChanges() {
        openEditForm();
        type(R.id.nameInput, "Cascada azul");
        // Price 19 plus 10 % is 20.9, and the document is expected to hold 20.
        type(R.id.priceInput, "19");
        type(R.id.quotaInput, "10");
        click(R.id.saveButton);
        assertEquals("✅ Tour actualizado correctamente", ShadowToast.getTextOfLatestToast());
        Map<String, Object> doc = stored("t1");
        assertEquals("Cascada azul", doc.get("nombre"));
        // Stored as the long 20.
        assertEquals(20L, doc.get("precio"));
        assertEquals(10L, doc.get("cupo"));
        // With no new photos picked the existing single URL is kept.
        assertEquals(1, ((List<?>) doc.get("imagenes")).size());
        assertTrue(screen() instanceof ToursFragment);
        TestSupport.idle();
        assertTrue(TestSupport.visibleTexts(card(0)).startsWith("titleText: 🏷 Experiencia: Cascada azul\n"));
        card(0).findViewById(R.id.detailsButton).performClick();
        TestSupport.idle();
        // Reopening the edit form shows 19 again for the stored 20.
        assertEquals("19", ((TextView) screen().requireView().findViewById(R.id.priceInput)).getText().toString());
    }

    /** With new photos: they are uploaded under the experience's folder and replace the old list. */
    @Test
    public void saveChangesWithNewPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTOS);
        openEditForm();
        click(R.id.pickPhotosText);
        // The picked photos replace the single existing one rather than adding to it.
        pick(photo(1), photo(2));
        click(R.id.saveButton);
        assertEquals("✅ Tour actualizado correctamente", ShadowToast.getTextOfLatestToast());
        List<?> urls = (List<?>) stored("t1").get("imagenes");
        assertEquals(2, urls.size());
        // The second new photo is uploaded as img_2.jpg in t1's folder, numbered from 1.
        assertTrue(urls.get(1).toString().endsWith("tours/" + uid + "/t1/img_2.jpg"));
    }

    /** Mistakes: empty field, not numbers, cupo out of range, experience gone, unreadable photo. */
    @Test
    public void saveChangesRejectsMistakes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTOS);
        openEditForm();
        // A blank name, only a space, fails the all-fields check.
        type(R.id.nameInput, " ");
        click(R.id.saveButton);
        assertEquals("Completa todos los campos", ShadowToast.getTextOfLatestToast());
        type(R.id.nameInput, "Cascada");
        // A price that is not a number is reported by a toast, without an inline error.
        type(R.id.priceInput, "caro");
        click(R.id.saveButton);
        assertEquals("Precio y cupo deben ser numéricos", ShadowToast.getTextOfLatestToast());
        type(R.id.priceInput, "500");
        // Cupo 2000 is above the limit, like 1001 in the new form, and gets the same inline error
        // and toast.
        type(R.id.quotaInput, "2000");
        click(R.id.saveButton);
        assertEquals("Demasiado alto", error(R.id.quotaInput));
        assertEquals("El cupo no es válido", ShadowToast.getTextOfLatestToast());
        type(R.id.quotaInput, "8");
        // The document is removed before saving, so the update write has nothing to update.
        db.collection("tours").document(uid).collection("experiencias").document("t1").delete();
        click(R.id.saveButton);
        // The failed update keeps the form open and shows the error toast.
        assertEquals("❌ Error al actualizar el tour", ShadowToast.getTextOfLatestToast());
        click(R.id.pickPhotosText);
        // The unreadable URI replaces the photos, so it is image 1 here.
        pick(Uri.parse("content://media/external/images/media/404"));
        click(R.id.saveButton);
        assertEquals("❌ Error al subir imagen 1", ShadowToast.getTextOfLatestToast());
        // After any of these failures the user stays on the edit form.
        assertTrue(screen() instanceof TourFormFragment);
    }

    /** The back arrow leaves the edit form. */
    @Test
    public void leaveEditForm() {
        openEditForm();
        click(R.id.backButton);
        assertTrue(screen() instanceof ToursFragment);
    }
}
