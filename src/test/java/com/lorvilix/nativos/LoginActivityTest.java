/*
 * Drives LoginActivity under Robolectric and checks what it does through toasts, dialogs and the
 * next started intent. Accounts are created, and signed in or out, through TestSupport before the
 * screen is built. open() must come after that setup, because the screen reacts to the current
 * user while it is created. signIn types both fields, clicks the login button and drains the main
 * looper so the sign-in callbacks run before any assertion. The recovery helpers open the recovery
 * dialog, fill its single EditText and press its positive button in the same way.
 */
package com.lorvilix.nativos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login screen: sign in, show the password, go to registration, recover the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        // Each test gets fresh Auth, Firestore and Storage state, so accounts made in one test
        // never reach the next. This must run before any signedInSeller call.
        TestSupport.resetStandIns();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so whatever the screen does
        // with the current user on creation has already happened when this returns.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.emailInput)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordInput)).setText(password);
        // The login result arrives through callbacks posted on the main looper; without the idle()
        // below, no toast or started activity would be there yet to assert.
        activity.findViewById(R.id.btnLogin).performClick();
        TestSupport.idle();
    }

    private static String dialogText(Dialog dialog) {
        // The dialog's texts are read from its window's decor view as "id: text" lines, so
        // assertions can match titles, messages and button labels alike.
        return TestSupport.visibleTexts(dialog.getWindow().getDecorView());
    }

    @Test
    public void signInOpensHome() {
        TestSupport.signedInSeller("guia@example.com", "Secreta123", true);
        // signedInSeller leaves the account signed in; signing out makes the screen show the form
        // instead of leaving at once, as StartTest's verified case does.
        FirebaseAuth.getInstance().signOut();
        open();
        // The padded address still signs in, which shows the email is trimmed before it is used.
        signIn(" guia@example.com ", "Secreta123");
        // getNextStartedActivity removes the intent it returns, so a later call gives null unless
        // another start happens.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInMistakesAndFailures() {
        TestSupport.signedInSeller("guia@example.com", "Secreta123", true);
        // Of the two accounts, nuevo is created last and is the one left signed in when the screen
        // opens.
        TestSupport.signedInSeller("nuevo@example.com", "Secreta123", false);
        open();
        // A signed-in but unverified seller stays on the form.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Each mistake is answered with its own toast: a malformed address, then a blank password,
        // then an unknown address, then a wrong password.
        signIn("guia@", "Secreta123");
        assertEquals("Correo no válido", ShadowToast.getTextOfLatestToast());
        signIn("guia@example.com", "  ");
        assertEquals("Ingresa la contraseña", ShadowToast.getTextOfLatestToast());
        signIn("nadie@example.com", "Secreta123");
        assertEquals("Este correo no está registrado.", ShadowToast.getTextOfLatestToast());
        // The loading overlay shown during the attempt is hidden again once the failure arrives.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingOverlay).getVisibility());
        signIn("guia@example.com", "Otra12345");
        assertEquals("Revisa tus credenciales.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Correct credentials for an unverified account open the pending-verification dialog, and
        // the current user is null afterwards, so that sign-in does not remain.
        signIn("nuevo@example.com", "Secreta123");
        String texts = dialogText(ShadowDialog.getLatestDialog());
        assertTrue(texts, texts.contains("Verificación pendiente"));
        assertTrue(texts, texts.contains("Debes verificar tu correo antes de continuar."));
        assertTrue(texts, texts.contains("Entendido"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eyeShowsAndHidesPassword() {
        open();
        EditText password = activity.findViewById(R.id.passwordInput);
        password.setText("Secreta123");
        View eye = activity.findViewById(R.id.passwordToggle);
        eye.performClick();
        // Each tap changes the input type and the second tap brings back the earlier value; the
        // selection sits at 10, the length of "Secreta123", so the cursor stays at the end.
        assertEquals(144, password.getInputType());
        assertEquals(R.drawable.ic_eye_open, shadowOf(((ImageView) eye).getDrawable()).getCreatedFromResId());
        assertEquals(10, password.getSelectionStart());
        eye.performClick();
        assertEquals(129, password.getInputType());
    }

    @Test
    public void registerLinkOpensRegistration() {
        open();
        // In this screen the view with id tvForgotPassword is the one that starts
        // RegisterActivity.
        activity.findViewById(R.id.tvForgotPassword).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    private AlertDialog recover(String email) {
        // The recovery dialog is opened by tvGoVistaWeb; ShadowDialog.getLatestDialog returns the
        // most recently shown dialog.
        activity.findViewById(R.id.tvGoVistaWeb).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With a null email the field keeps what the dialog put there, which recoveryMailIsSent
        // uses to check the prefill from the login form.
        if (email != null) {
            EditText field = findEditText(dialog.getWindow().getDecorView());
            field.setText(email);
        }
        return dialog;
    }

    private static EditText findEditText(View view) {
        // The first EditText in forward focus order is taken as the dialog's email field; the
        // result is null if the dialog has none.
        for (View focusable : view.getFocusables(View.FOCUS_FORWARD)) {
            if (focusable instanceof EditText) {
                return (EditText) focusable;
            }
        }
        return null;
    }

    private static void send(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The send result arrives through a callback, so the looper is drained before the caller
        // reads the toast.
        TestSupport.idle();
    }

    @Test
    public void recoveryMailIsSent() {
        TestSupport.signedInSeller("guia@example.com", "Secreta123", true);
        FirebaseAuth.getInstance().signOut();
        open();
        ((EditText) activity.findViewById(R.id.emailInput)).setText("guia@example.com");
        AlertDialog dialog = recover(null);
        String texts = dialogText(dialog);
        assertTrue(texts, texts.contains("Recuperar Contraseña"));
        assertTrue(texts, texts.contains("Ingresa tu correo para recibir el enlace de recuperación:"));
        assertEquals("guia@example.com", findEditText(dialog.getWindow().getDecorView()).getText().toString());
        send(dialog);
        assertEquals("Correo de recuperación enviado.", ShadowToast.getTextOfLatestToast());
        // The list records the address of each reset mail sent, so exactly one mail to this
        // address is expected.
        assertEquals("[guia@example.com]", FirebaseAuth.getInstance().getSentPasswordResetMails().toString());
    }

    @Test
    public void recoveryMistakesAndFailures() {
        open();
        // A malformed address is rejected with a toast, and an unregistered address fails with the
        // send error; neither leaves a mail recorded.
        send(recover("guia"));
        assertEquals("Correo no válido", ShadowToast.getTextOfLatestToast());
        send(recover("nadie@example.com"));
        assertEquals("Error al enviar el correo.", ShadowToast.getTextOfLatestToast());
        assertTrue(FirebaseAuth.getInstance().getSentPasswordResetMails().isEmpty());
    }
}
