/*
 * Drives RegisterActivity under Robolectric with empty Auth and Firestore. submit fills the five
 * fields in form order, taps register, drains the looper and returns the first field showing an
 * error. Tests then look at the account Auth created, the vendedor/{uid} document, the
 * verification mails sent and the next started intent. Firestore can be told to refuse writes to a
 * collection, which tests the path where the account exists but the seller document is not saved.
 */
package com.lorvilix.nativos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registration: create an account, show the passwords, leave the screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        // The activity is built after the reset, so every test starts with no signed-in user and
        // no stored documents.
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /** Types the five fields and taps "Registrarme"; returns the field that shows an error, if any. */
    private EditText submit(String name, String surname, String email, String password, String confirm) {
        // Ids and values are paired by index, so the two arrays must keep the same order.
        int[] ids = {R.id.etName, R.id.etLastName, R.id.etEmail, R.id.etPassword, R.id.etConfirmPassword};
        String[] values = {name, surname, email, password, confirm};
        for (int i = 0; i < ids.length; i++) {
            // Errors are cleared first so that an error left by an earlier submit in the same test
            // is not reported as this one's.
            field(ids[i]).setError(null);
            field(ids[i]).setText(values[i]);
        }
        activity.findViewById(R.id.btnRegister).performClick();
        TestSupport.idle();
        for (int id : ids) {
            // Only the first field in form order with an error is returned; null means every check
            // passed.
            if (field(id).getError() != null) {
                return field(id);
            }
        }
        return null;
    }

    @Test
    public void createAccountOpensVerification() {
        assertNull(submit("Lucía", "Pérez", "lucia@example.com", "Secreta123", "Secreta123"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyEmailActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries; with CLEAR_TASK the registration screen does not remain underneath.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(activity.isFinishing());
        assertEquals("Correo de verificación enviado! Verifícalo ahora.", ShadowToast.getTextOfLatestToast());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The TreeMap sorts the keys, so the comparison does not depend on HashMap order; the
        // document is stored at vendedor/{uid} with cuentaVerificada starting as false.
        assertEquals("{apellido=Pérez, correo=lucia@example.com, cuentaVerificada=false, nombre=Lucía}",
                new java.util.TreeMap<>(TestSupport.read("vendedor/" + uid)).toString());
        assertEquals("[lucia@example.com]", FirebaseAuth.getInstance().getSentVerificationMails().toString());
    }

    @Test
    public void fieldChecksStopTheForm() {
        String[][] cases = {
                {"", "Pérez", "l@example.com", "Secreta123", "Secreta123", "Ingresa tu nombre"},
                {"Lucía", " ", "l@example.com", "Secreta123", "Secreta123", "Ingresa tu apellido"},
                {"Lucía", "Pérez", "", "Secreta123", "Secreta123", "Ingresa tu correo"},
                {"Lucía", "Pérez", "l@example.com", "", "Secreta123", "Ingresa tu contraseña"},
                {"Lucía", "Pérez", "l@example.com", "Secreta123", "", "Confirma tu contraseña"},
                {"L", "Pérez", "l@example.com", "Secreta123", "Secreta123", "Nombre demasiado corto"},
                {"Lucía", "P", "l@example.com", "Secreta123", "Secreta123", "Apellido demasiado corto"},
                {"Lucía", "Pérez", "l@example", "Secreta123", "Secreta123", "Correo inválido"},
                {"Lucía", "Pérez", "l@example.com", "secreta123", "secreta123", "Debe tener más de 8 caracteres, una mayúscula y un número"},
                {"Lucía", "Pérez", "l@example.com", "Secreta123", "Secreta124", "Las contraseñas no coinciden"},
        };
        // Each row changes one field of an otherwise valid form, and the last column holds the
        // expected error. String.valueOf turns a missing error into "null", so the failure message
        // stays readable.
        for (String[] c : cases) {
            EditText wrong = submit(c[0], c[1], c[2], c[3], c[4]);
            assertEquals(c[5], String.valueOf(wrong == null ? null : wrong.getError()));
            // After a rejected form the register button is enabled again.
            assertTrue(activity.findViewById(R.id.btnRegister).isEnabled());
        }
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emailAlreadyInUse() {
        // The address is registered and then signed out, so the new registration meets an address
        // already in use.
        TestSupport.signedInSeller("lucia@example.com", "Secreta123", false);
        FirebaseAuth.getInstance().signOut();
        EditText wrong = submit("Lucía", "Pérez", "lucia@example.com", "Secreta123", "Secreta123");
        // The duplicate address is reported both as a field error and as a toast that names it,
        // with the overlay hidden and the button enabled again.
        assertEquals("Este correo ya está registrado en Firebase", String.valueOf(wrong.getError()));
        assertEquals("Ya existe una cuenta con el correo lucia@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingOverlay).getVisibility());
        assertTrue(activity.findViewById(R.id.btnRegister).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The server refusing the seller document: the account is made, but no mail is sent and the screen stays. */
    @Test
    public void sellerDocumentRefused() {
        // refuse makes Firestore fail writes under the vendedor collection, while account creation
        // in Auth still succeeds.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().refuse("vendedor");
        submit("Lucía", "Pérez", "lucia@example.com", "Secreta123", "Secreta123");
        assertEquals("Error al guardar datos", ShadowToast.getTextOfLatestToast());
        assertTrue(FirebaseAuth.getInstance().getSentVerificationMails().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eyesShowAndHideBothPasswords() {
        // Each pair is a password field and its own eye toggle; both pairs are checked separately
        // and must behave the same.
        int[][] pairs = {{R.id.etPassword, R.id.togglePassword}, {R.id.etConfirmPassword, R.id.toggleConfirmPassword}};
        for (int[] pair : pairs) {
            EditText password = field(pair[0]);
            password.setText("Secreta123");
            activity.findViewById(pair[1]).performClick();
            assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
            ImageView eye = activity.findViewById(pair[1]);
            assertEquals(R.drawable.ic_eye_open, shadowOf(eye.getDrawable()).getCreatedFromResId());
            // 10 is the length of "Secreta123", so the cursor is put back at the end after the
            // transformation changes.
            assertEquals(10, password.getSelectionStart());
            activity.findViewById(pair[1]).performClick();
            assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    @Test
    public void backLeavesRegistration() {
        activity.findViewById(R.id.toolbarBackImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
