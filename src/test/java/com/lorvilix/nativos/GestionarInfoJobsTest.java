package com.lorvilix.nativos;

import static com.lorvilix.nativos.TestSupport.assertShows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import app.seller.VendorProfileFragment;

/** "Mi información" opened from the profile tab, its edit form, the INE and profile photos. */
@RunWith(RobolectricTestRunner.class)
public class GestionarInfoJobsTest {
    /**
     * The signed-in seller's id, set in setUp; it keys both the Firestore path "vendedor/<uid>"
     * and the storage folder "vendedores/<uid>/".
     */
    private String uid;
    /**
     * Set by openInfo and openForm; inForm, tap and cameraReturns read them, so those helpers only
     * work after the matching open call.
     */
    private GestionarInfoActivity info;
    private VendorProfileFragment form;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        // The last argument marks the seller as verified, so the screens under test are not
        // redirected to login.
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
        // One external-files folder for every test: FileProvider keeps the roots it first saw.
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(System.getProperty("java.io.tmpdir"), "nativos-external"));
    }

    /**
     * Alternating field name and value; the cast hands the strings to TestSupport.map as its
     * argument list, one element per string.
     */
    private void seedSeller(String... pairs) {
        TestSupport.seed("vendedor/" + uid, TestSupport.map((Object[]) pairs));
    }

    /**
     * Fills every field the info screen requires. The INE value is what the INE tests expect to
     * stay unchanged when a shot is cancelled or fails. The language list holds two spellings of
     * the same language, which the form shows as a single chip.
     */
    private void seedSeller() {
        seedSeller("nombre", "Ana", "apellido", "Ruiz", "correo", "guia@example.com", "agencia", "Sol Tours",
                "nCredeGuia", "CG-123", "nTelefono", "5512345678", "domicilio", "Calle 5", "INE", "Ana_12345.jpg",
                "nacFecha", "01/02/90", "idiomas", "Español / inglés / Inglés", "Desc", "Guía de cenotes");
    }

    private Map<String, Object> sellerData() {
        return TestSupport.read("vendedor/" + uid);
    }

    /** A small real image file; its Uri is what a gallery app hands back. */
    private static byte[] stored(String path) throws Exception {
        Task<Uri> read = FirebaseStorage.getInstance().getReference().child(path).getDownloadUrl();
        TestSupport.idle();
        return read.isSuccessful() ? Files.readAllBytes(new File(read.getResult().getPath()).toPath()) : null;
    }

    /** Home → profile tab → "Gestionar mi información": the started intent opens the info screen. */
    private GestionarInfoActivity openInfo() {
        // Keeps the started activity in info so the helpers below can reach it; the numeric id is
        // passed to TestSupport unchanged.
        info = TestSupport.startFromProfile(2131296570, GestionarInfoActivity.class);
        return info;
    }

    private VendorProfileFragment openForm() {
        openInfo();
        // The click only queues the fragment transaction; without the idle, findFragmentById would
        // still return null.
        info.findViewById(R.id.actionButton).performClick();
        TestSupport.idle();
        form = (VendorProfileFragment) info.getSupportFragmentManager().findFragmentById(2131296444);
        return form;
    }

    /** A view of the edit form (its ids overlap the info screen's). */
    private <T extends View> T inForm(int id) {
        // Searching inside the fragment's own view makes an id shared with the info screen resolve
        // to the form's widget; requireView throws if the form has no view yet.
        return form.requireView().findViewById(id);
    }

    private void tap(int formView) {
        inForm(formView).performClick();
        TestSupport.idle();
    }

    /** Pairs of form field id and the text it shows. */
    private void assertFormShows(Object... pairs) {
        // Steps two at a time, so (agencyField, "", guideCredentialField, "") checks two fields;
        // an odd count would index past the end.
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i + 1], ((TextView) inForm((Integer) pairs[i])).getText().toString());
        }
    }

    private void addLanguage(String language) {
        EditText input = inForm(R.id.languageInput);
        input.setText(language);
        // Fires the field's editor-action listener as the keyboard's Done key would; the language
        // tests show this adds a chip and clears the input.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private String chip(int index) {
        // Casts the child at index to Chip; an index past the last chip yields null and the
        // cast-and-read throws.
        return ((Chip) ((ChipGroup) inForm(R.id.tagGroup)).getChildAt(index)).getText().toString();
    }

    /** Glide decodes off the main thread: waits a little for the loaded photo. */
    private static boolean validado() {
        // Mode 0 is MODE_PRIVATE; the default false means "not validated" when the info screen
        // never wrote the flag.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", 0).getBoolean("validado", false);
    }

    /** The camera app ran and the seller came back with RESULT_OK (a shot written) or cancelled. */
    private void cameraReturns(ShadowActivity.IntentForResult camera, byte[] shot) throws Exception {
        // The capture must ask the app's FileProvider (package name plus ".fileprovider") to
        // receive the shot through EXTRA_OUTPUT.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(getClass().getPackage().getName() + ".fileprovider", output.getAuthority());
        if (shot != null) {
            // Writes the shot into the external-files folder under the Uri's last segment, the
            // file the provider maps that Uri to. A null shot writes nothing.
            try (OutputStream out = new FileOutputStream(new File(info.getExternalFilesDir(null), output.getLastPathSegment()))) {
                out.write(shot);
            }
        }
        // A null shot answers RESULT_CANCELED, otherwise RESULT_OK; the data intent is null
        // because the camera hands its picture back only through the output Uri.
        shadowOf(info).receiveResult(camera.intent, shot == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null);
        TestSupport.idle();
    }

    @Test
    public void infoShowsTheTenFieldsAndPhotoAndValidates() throws Exception {
        seedSeller();
        // The profile photo is stored before the screen opens so its first photo load finds it.
        FirebaseStorage.getInstance().getReference().child("vendedores/" + uid + "/profile.jpg").putFile(TestSupport.pngFile("p.png", Color.BLACK));
        TestSupport.idle();
        // Each "id: text" pair names the view and the text it must show, one per seeded field.
        assertShows(openInfo().getWindow().getDecorView(), "tvNombre: Ana Ruiz", "tvMail: guia@example.com",
                "tvAgencia: Sol Tours", "tvCredeGuia: CG-123", "tvTelefono: 5512345678", "tvDomicilio: Calle 5",
                "tvTarifa: Ana_12345.jpg", "ratingText: 01/02/90", "tvIdiomas: Español / inglés / Inglés",
                "tvDescripcion: Guía de cenotes");
        // True only because every required field was seeded.
        assertTrue(validado());
        // The spinner is hidden once loading has finished.
        assertEquals(View.GONE, info.findViewById(R.id.progressBar).getVisibility());
        assertNotNull(TestSupport.shownImage((ImageView) info.findViewById(R.id.profileImage)));
    }

    /** Blank fields flagged, not validated; the form then shows its defaults (credential notice, no chips, stock photo). */
    @Test
    public void blankFieldsAreFlaggedAndFormShowsDefaults() {
        // Only name and email are seeded, so every other required field is missing.
        seedSeller("nombre", "Ana", "correo", "guia@example.com");
        openForm();
        // Missing fields get the error text, while tvNombre, which is present, gets none.
        assertEquals("Campo obligatorio", String.valueOf(((TextView) info.findViewById(R.id.tvAgencia)).getError()));
        assertEquals("Campo obligatorio", String.valueOf(((TextView) info.findViewById(R.id.tvTarifa)).getError()));
        assertNull(((TextView) info.findViewById(R.id.tvNombre)).getError());
        // With no language stored, the info screen shows this fallback text.
        assertEquals("Solo mi lengua materna", ((TextView) info.findViewById(R.id.tvIdiomas)).getText().toString());
        assertFalse(validado());
        assertFormShows(R.id.guideCredentialField, "Esta información solo puede ser actualizada por soporte");
        assertEquals(0, ((ChipGroup) inForm(R.id.tagGroup)).getChildCount());
        // Compares the resource each drawable was created from, which proves the form shows the
        // stock image when no photo is stored.
        assertEquals(shadowOf(info.getDrawable(2131231015)).getCreatedFromResId(),
                shadowOf(((ImageView) inForm(R.id.iconImage)).getDrawable()).getCreatedFromResId());
    }

    /** Seller document refused: info unfilled and not validated, form empty, saving keeps the form open. */
    @Test
    public void refusedSellerDocumentLeavesInfoAndFormUnfilled() {
        seedSeller();
        FirebaseFirestore.getInstance().refuse("vendedor/" + uid);
        openForm();
        assertEquals(View.GONE, info.findViewById(R.id.progressBar).getVisibility());
        assertFalse(validado());
        assertFalse(TestSupport.visibleTexts(info.getWindow().getDecorView()).contains("Ana"));
        assertFormShows(R.id.agencyField, "", R.id.guideCredentialField, "");
        ((EditText) inForm(R.id.agencyField)).setText("Mar Tours");
        // Saving against the refused document shows no toast and leaves the form's back-stack
        // entry in place.
        tap(R.id.primaryButton);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, info.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void editOpensTheFormInTheContainer() {
        seedSeller();
        assertNotNull(openForm());
        // Opening the form pushes exactly one back-stack entry, which saving or the back arrow
        // later pops.
        assertEquals(1, info.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(inForm(R.id.primaryButton).isShown());
    }

    @Test
    public void leaveClosesTheInfoScreen() {
        // Needs no seeded document, because the click only finishes the activity.
        openInfo().findViewById(R.id.img_op_menu_top).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void formIsFilledFromTheSellerDocument() {
        seedSeller();
        openForm();
        assertFormShows(R.id.nameField, "Ana", R.id.lastNameField, "Ruiz", R.id.emailField, "guia@example.com",
                R.id.guideCredentialField, "CG-123", R.id.agencyField, "Sol Tours", R.id.phoneInput, "5512345678",
                R.id.addressField, "Calle 5", R.id.birthDateField, "01/02/90", R.id.descriptionInput, "Guía de cenotes");
        // Identity fields and the guide credential are shown read-only, while agency stays
        // editable.
        for (int id : new int[] {R.id.nameField, R.id.lastNameField, R.id.emailField, R.id.guideCredentialField}) {
            assertFalse(inForm(id).isEnabled());
        }
        assertTrue(inForm(R.id.agencyField).isEnabled());
        // Three stored entries give two chips, because the two spellings of the same language
        // collapse into one chip reading "Inglés".
        assertEquals(2, ((ChipGroup) inForm(R.id.tagGroup)).getChildCount());
        assertEquals("Español", chip(0));
        assertEquals("Inglés", chip(1));
    }

    @Test
    public void phoneIsLimitedAndBirthDateMasked() {
        seedSeller();
        openForm();
        EditText phone = inForm(R.id.phoneInput);
        phone.setText("551234567890");
        // Twelve digits are cut to ten.
        assertEquals("5512345678", phone.getText().toString());
        EditText birth = inForm(R.id.birthDateField);
        birth.setText("");
        // Typed one digit at a time so the mask runs on each change. Seven digits still end as
        // "01/02/90", with slashes inserted and the extra digit dropped.
        for (char c : "0102901".toCharArray()) {
            birth.append(String.valueOf(c));
        }
        assertEquals("01/02/90", birth.getText().toString());
    }

    @Test
    public void languagesAreAddedAndRemoved() {
        seedSeller();
        openForm();
        // The new language becomes the third chip, and the input is cleared afterwards.
        addLanguage("Francés");
        assertEquals("Francés", chip(2));
        assertEquals("", ((EditText) inForm(R.id.languageInput)).getText().toString());
        // An upper-case copy of an existing language and an empty entry are both ignored, so the
        // count stays at three.
        addLanguage("INGLÉS");
        addLanguage("");
        assertEquals(3, ((ChipGroup) inForm(R.id.tagGroup)).getChildCount());
        ((Chip) ((ChipGroup) inForm(R.id.tagGroup)).getChildAt(0)).performCloseIconClick();
        assertEquals(2, ((ChipGroup) inForm(R.id.tagGroup)).getChildCount());
        assertEquals("Inglés", chip(0));
    }

    @Test
    public void saveUpdatesSellerAndReturnsToReloadedInfo() {
        seedSeller();
        openForm();
        ((EditText) inForm(R.id.agencyField)).setText("Mar Tours");
        ((EditText) inForm(R.id.addressField)).setText("Calle 9");
        ((EditText) inForm(R.id.descriptionInput)).setText("Buceo");
        // Added in lower case, then saved capitalised and joined with " / " after the remaining
        // language.
        addLanguage("francés");
        ((Chip) ((ChipGroup) inForm(R.id.tagGroup)).getChildAt(0)).performCloseIconClick();
        tap(R.id.primaryButton);
        assertEquals("Información actualizada", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = sellerData();
        assertEquals("Mar Tours", saved.get("agencia"));
        assertEquals("Calle 9", saved.get("domicilio"));
        assertEquals("Buceo", saved.get("Desc"));
        // Fields the test left untouched keep their stored values in the saved document.
        assertEquals("5512345678", saved.get("nTelefono"));
        assertEquals("01/02/90", saved.get("nacFecha"));
        assertEquals("Inglés / Francés", saved.get("idiomas"));
        assertEquals("Ana", saved.get("nombre"));
        // A successful save pops the form, and the info screen reloads with the new values.
        assertEquals(0, info.getSupportFragmentManager().getBackStackEntryCount());
        assertShows(info.getWindow().getDecorView(), "tvAgencia: Mar Tours", "tvIdiomas: Inglés / Francés");
    }

    @Test
    public void ineIsPhotographedUploadedAndRecorded() throws Exception {
        seedSeller();
        openForm();
        // The permission is granted first, so the button starts the camera directly instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(R.id.secondaryButton);
        cameraReturns(shadowOf(info).getNextStartedActivityForResult(), new byte[] {1, 2, 3});
        assertEquals("Archivo guardado correctamente", ShadowToast.getTextOfLatestToast());
        // The expected name is the seeded first name, an underscore, the last five characters of
        // the uid and ".jpg".
        String name = "Ana_" + uid.substring(uid.length() - 5) + ".jpg";
        assertEquals(name, sellerData().get("INE"));
        assertArrayEquals(new byte[] {1, 2, 3}, stored("vendedores/" + uid + "/" + name));
    }

    @Test
    public void inePermissionDeniedCancelledOrFailedUpload() throws Exception {
        seedSeller();
        openForm();
        tap(R.id.secondaryButton);
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        // -1 is PERMISSION_DENIED, so no output Uri is prepared and the camera never starts.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1});
        assertNull(form.photoUri);
        // Clears the started activities, so the next lookup returns the camera started after the
        // grant.
        shadowOf(info).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(R.id.secondaryButton);
        // A cancelled shot leaves the stored INE name unchanged.
        cameraReturns(shadowOf(info).getNextStartedActivityForResult(), null);
        assertEquals("Ana_12345.jpg", sellerData().get("INE"));
        tap(R.id.secondaryButton);
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        // Deleting the output file before answering RESULT_OK leaves nothing to upload, so the
        // upload fails and the error toast appears.
        info.getContentResolver().delete(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null);
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestSupport.idle();
        assertEquals("Error al subir la imagen", ShadowToast.getTextOfLatestToast());
        assertEquals("Ana_12345.jpg", sellerData().get("INE"));
    }

    @Test
    public void profilePhotoChangedFromGallery() throws Exception {
        seedSeller();
        openForm();
        // The card opens a chooser whose item 0 takes a photo and item 1 picks from the gallery.
        tap(R.id.profileCard);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Foto de perfil", shadowOf(chooser).getTitle().toString());
        assertEquals("Elegir de galería", shadowOf(chooser).getItems()[1].toString());
        shadowOf(chooser).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        Uri picked = TestSupport.pngFile("g.png", Color.BLACK);
        // The gallery returns its pick as the result data Uri.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TestSupport.idle();
        assertEquals("Foto de perfil actualizada", ShadowToast.getTextOfLatestToast());
        assertNotNull(TestSupport.shownImage((ImageView) inForm(R.id.iconImage)));
        // The stored profile photo must be byte-for-byte the picked file.
        assertArrayEquals(Files.readAllBytes(new File(picked.getPath()).toPath()), stored("vendedores/" + uid + "/profile.jpg"));
    }

    @Test
    public void profilePhotoFromCameraAndFailedUpload() throws Exception {
        seedSeller();
        openForm();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(R.id.profileCard);
        assertEquals("Tomar foto", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // A cancelled shot uploads nothing, so stored() returns null.
        cameraReturns(shadowOf(info).getNextStartedActivityForResult(), null);
        assertNull(stored("vendedores/" + uid + "/profile.jpg"));
        tap(R.id.profileCard);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        cameraReturns(shadowOf(info).getNextStartedActivityForResult(), new byte[] {4, 5, 6});
        assertEquals("Foto de perfil actualizada", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new byte[] {4, 5, 6}, stored("vendedores/" + uid + "/profile.jpg"));
        tap(R.id.profileCard);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        // A pick whose file cannot be read fails the upload, and the earlier photo stays stored.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/nonexistent.png"))));
        TestSupport.idle();
        assertEquals("❌ Error al subir la foto de perfil", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new byte[] {4, 5, 6}, stored("vendedores/" + uid + "/profile.jpg"));
    }

    /** The info screen's own camera (permission answer 2, result 1): the shot becomes the profile photo. */
    @Test
    public void infoScreenCameraShotBecomesProfilePhoto() throws Exception {
        seedSeller();
        openInfo();
        // The shot's bytes are read before they are served, so the stored photo can be compared
        // byte for byte.
        byte[] shot = Files.readAllBytes(new File(TestSupport.pngFile("shot.png", Color.RED).getPath()).toPath());
        info.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The shot is served as a stream at the output address (Robolectric decodes images only from streams).
        shadowOf(info.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(shot));
        // Removes any file at the output path, so the upload can only read the shot from the
        // registered stream.
        new File(info.getExternalFilesDir(null), output.getLastPathSegment()).delete();
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestSupport.idle();
        assertArrayEquals(shot, stored("vendedores/" + uid + "/profile.jpg"));
        assertEquals(View.GONE, info.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void backArrowLeavesTheForm() {
        seedSeller();
        openForm();
        // The arrow pops the form but keeps the activity, so the info screen's action button shows
        // again.
        tap(R.id.backButton);
        assertNull(info.getSupportFragmentManager().findFragmentById(2131296444));
        assertFalse(info.isFinishing());
        assertTrue(info.findViewById(R.id.actionButton).isShown());
    }
}
