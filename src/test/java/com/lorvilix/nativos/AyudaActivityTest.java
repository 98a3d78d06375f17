/*
 * Robolectric tests open the help screen from the profile tab with a signed-in seller, click its
 * options, and read back what appears: dialogs, toasts, stored documents, the sign-in state and
 * started intents. setUp resets shared test state and signs in again before every test, so each
 * test starts with the original password and no seeded data. The private helpers each click one
 * option, call TestSupport.idle so that asynchronous work finishes, and return what the screen
 * produced. Tests then compare that result with the expected text or intent.
 */
package com.lorvilix.nativos;

import static com.lorvilix.nativos.TestSupport.map;
import static com.lorvilix.nativos.TestSupport.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The help screen opened from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class AyudaActivityTest {
    /**
     * Kept so tests can address the seller's document at vendedor/ followed by this id.
     */
    private String uid;
    private AyudaActivity help;

    @Before
    public void setUp() {
        TestSupport.resetStandIns();
        // The password given here is the one the password and deletion tests enter as correct.
        uid = TestSupport.signedInSeller("guia@example.com", "Secreta123", true).getUid();
        help = TestSupport.startFromProfile(2131296257, AyudaActivity.class);
    }

    /**
     * Returns the most recent dialog ShadowDialog knows of, so if the click opened nothing this is
     * whatever dialog was shown last, or null.
     */
    private AlertDialog dialog(int option) {
        help.findViewById(option).performClick();
        TestSupport.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The view of the dialog whose text or hint is label. */
    private static <T extends TextView> T find(View view, String label) {
        // Matches the hint or the visible text. String.valueOf turns a missing hint into "null",
        // so a view with no hint can still match on its text.
        if (view instanceof TextView && (label.equals(String.valueOf(((TextView) view).getHint())) || label.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        // Depth-first search in child order, so the first match wins. The loop condition also acts
        // as the ViewGroup check, so a plain view ends the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        // Callers cast and use the result directly, so a label that is missing fails the test with
        // a NullPointerException.
        return null;
    }

    /**
     * Returns the text of the latest toast, which is the message the screen gave for this attempt.
     */
    private String changePassword(String current, String fresh) {
        AlertDialog dialog = dialog(2131296419);
        View root = dialog.getWindow().getDecorView();
        ((EditText) find(root, "Contraseña actual")).setText(current);
        ((EditText) find(root, "Nueva contraseña")).setText(fresh);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog with show toggles; reauthentication, then the new password is set. */
    @Test
    public void changesThePassword() {
        AlertDialog dialog = dialog(2131296419);
        View root = dialog.getWindow().getDecorView();
        String texts = TestSupport.visibleTexts(root);
        assertTrue(texts, texts.contains("Cambiar Contraseña") && texts.contains("Ingresa tu contraseña actual y la nueva contraseña:"));
        EditText current = find(root, "Contraseña actual");
        ((CheckBox) find(root, "Mostrar contraseña actual")).setChecked(true);
        // Checking a show box must switch that field's input type to 145. The same value is
        // expected for the new-password field.
        assertEquals(145, current.getInputType());
        ((CheckBox) find(root, "Mostrar nueva contraseña")).setChecked(true);
        assertEquals(145, ((EditText) find(root, "Nueva contraseña")).getInputType());
        // Dismissed so that changePassword opens a fresh dialog with empty fields.
        dialog.dismiss();
        assertEquals("Contraseña actualizada correctamente.", changePassword("Secreta123", "Nueva2025"));
        // Signing in with the new password proves the change reached the account, not only the
        // toast.
        assertTrue(signsIn("Nueva2025"));
    }

    private static boolean signsIn(String password) {
        // idle lets the sign-in task finish before isSuccessful is read. Otherwise the task might
        // still be pending and report false.
        com.google.android.gms.tasks.Task<?> signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword("guia@example.com", password);
        TestSupport.idle();
        return signIn.isSuccessful();
    }

    /** Checked mistakes: empty fields, a weak new password, a wrong current password. */
    @Test
    public void passwordChangeMistakes() {
        // The cases are checked in order. An empty field is rejected first. "nueva2025" has eight
        // characters and a digit but no capital letter, so it fails the strength rule. "Otra12345"
        // passes the rule but is not the current password, so it fails only at reauthentication.
        assertEquals("Todos los campos son obligatorios.", changePassword("", "Nueva2025"));
        assertEquals("La nueva contraseña debe tener al menos 8 caracteres, una mayúscula y un número.", changePassword("Secreta123", "nueva2025"));
        assertEquals("Error: La contraseña actual es incorrecta.", changePassword("Otra12345", "Nueva2025"));
    }

    /**
     * Checks the confirmation prompt before typing, so a wrong dialog fails here rather than at
     * the toast.
     */
    private String deleteAccount(String password) {
        AlertDialog dialog = dialog(2131296264);
        assertTrue(TestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains("Ingresa tu contraseña para confirmar la eliminación:"));
        ((EditText) find(dialog.getWindow().getDecorView(), "Contraseña")).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The seller document and the account are deleted, then back to login. */
    @Test
    public void deletesTheAccount() {
        // Seeds the seller document so the deletion has data to remove.
        seed("vendedor/" + uid, map("nombre", "Ana"));
        deleteAccount("Secreta123");
        // showedToast searches every toast shown, so both messages are found whatever their order.
        assertTrue(ShadowToast.showedToast("Datos del usuario eliminados correctamente."));
        assertTrue(ShadowToast.showedToast("Cuenta eliminada correctamente."));
        assertNull(TestSupport.read("vendedor/" + uid));
        assertFalse(signsIn("Secreta123"));
        Intent login = shadowOf(help).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK combined with CLEAR_TASK, so no earlier screen
        // stays reachable after logout.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    /** Checked mistakes: no password, a wrong password (the account stays); the server refusing the data deletion. */
    @Test
    public void accountDeletionMistakes() {
        assertEquals("Ingresa tu contraseña para continuar.", deleteAccount(""));
        assertEquals("Error: La contraseña actual es incorrecta.", deleteAccount("Otra12345"));
        // After the wrong password the original password still signs in, so the account was not
        // deleted.
        assertTrue(signsIn("Secreta123"));
        // Makes the seller path refuse the request, so the data deletion fails and its error toast
        // appears.
        FirebaseFirestore.getInstance().refuse("vendedor/" + uid);
        deleteAccount("Secreta123");
        assertTrue(ShadowToast.showedToast("Error al eliminar datos del usuario."));
    }

    /**
     * Returns the next started intent, or null if the click started nothing.
     */
    private Intent sent(int option) {
        help.findViewById(option).performClick();
        TestSupport.idle();
        return shadowOf(help).getNextStartedActivity();
    }

    /** WhatsApp for a name change and for general help, and the dialer to call support. */
    @Test
    public void contactsSupportByWhatsAppAndPhone() {
        Intent name = sent(2131296418);
        assertEquals(Intent.ACTION_VIEW, name.getAction());
        // The message sits URI-encoded after text= in the link.
        assertEquals("https://wa.me/+525550000000?text=" + Uri.encode("Que tal Ejemplo, ¿Pueden ayudarme a modificar mi nombre?"), name.getDataString());
        assertEquals("https://wa.me/+525550000000?text=" + Uri.encode("Que tal, necesito ayuda con la aplicación."), sent(2131297027).getDataString());
        Intent call = sent(2131296401);
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+525550000000", call.getDataString());
    }

    private DialogFragment mailDialog() {
        help.findViewById(2131296653).performClick();
        TestSupport.idle();
        // The mail form is a DialogFragment found by its tag, not an AlertDialog.
        return (DialogFragment) help.getSupportFragmentManager().findFragmentByTag("CorreoFragment");
    }

    /**
     * Fills subject and description, presses send, and returns the started intent, or null when
     * sending was blocked.
     */
    private Intent mail(DialogFragment dialog, String subject, String description) {
        ((EditText) dialog.requireView().findViewById(R.id.editTextName)).setText(subject);
        ((EditText) dialog.requireView().findViewById(R.id.editTextVendor)).setText(description);
        dialog.requireView().findViewById(R.id.buttonSend).performClick();
        TestSupport.idle();
        return shadowOf(help).getNextStartedActivity();
    }

    /** Subject and description checked, the seller's data in the mail, the dialog closes; a refused read says so. */
    @Test
    public void mailsSupport() {
        seed("vendedor/" + uid, map("nombre", "Ana", "apellido", "Ruiz", "nTelefono", "5551234567"));
        DialogFragment dialog = mailDialog();
        // A description of a single space counts as empty, so no intent starts and a toast
        // explains why.
        assertNull(mail(dialog, "Pagos", " "));
        assertEquals("Los campos no pueden estar vacíos.", ShadowToast.getTextOfLatestToast());
        Intent mail = mail(dialog, "Pagos", "No veo mi pago");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The rfc822 type together with a fixed package directs the intent to one mail app.
        assertEquals("message/rfc822", mail.getType());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("soporte@agencia.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("🚨 Soporte Nativos - Ayuda con la App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body joins the seeded nombre and apellido, the phone, the uid, the subject and the
        // description, and each line ends with a newline.
        assertTrue(text, text.startsWith("🔹 **Solicitud de Soporte** 🔹") && text.contains("Nombre: Ana Ruiz\n") && text.contains("Teléfono: 5551234567\n")
                && text.contains("UID del Usuario: " + uid + "\n") && text.contains("Asunto: Pagos\n") && text.contains("Descripción: No veo mi pago\n"));
        // After a successful send the fragment is removed.
        assertNull(help.getSupportFragmentManager().findFragmentByTag("CorreoFragment"));
        FirebaseFirestore.getInstance().refuse("vendedor/" + uid);
        // With the seller read refused, no mail intent starts, because the body needs that
        // document.
        assertNull(mail(mailDialog(), "Pagos", "No veo mi pago"));
        assertEquals("Error al obtener información del usuario.", ShadowToast.getTextOfLatestToast());
    }

    /** Each contact option without the app that should open: each tells it. */
    @Test
    public void withoutTheAppsEachContactSaysSo() {
        // With checkActivities on, starting an intent that no activity resolves fails. Each option
        // then takes its error path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        sent(2131296418);
        assertEquals("Error: No se pudo abrir WhatsApp.", ShadowToast.getTextOfLatestToast());
        // Cleared so that the next assertion sees the toast from the second WhatsApp click, not
        // the first.
        ShadowToast.reset();
        sent(2131297027);
        assertEquals("Error: No se pudo abrir WhatsApp.", ShadowToast.getTextOfLatestToast());
        sent(2131296401);
        assertEquals("Error: No se pudo abrir el marcador.", ShadowToast.getTextOfLatestToast());
        mail(mailDialog(), "Pagos", "No veo mi pago");
        assertEquals("Error: No se pudo abrir la aplicación de correo.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesHelp() {
        // The back arrow only has to finish the activity.
        help.findViewById(R.id.img_op_menu_top).performClick();
        assertTrue(help.isFinishing());
    }
}
