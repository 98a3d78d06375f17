/*
 * Handles the confirm button of a change-password dialog. It checks that both passwords are
 * present and that the new one meets the strength rule, then re-authenticates the signed-in user
 * with their email and current password. Only after that task succeeds does PasswordUpdateLambda
 * receive the user and new password; failures go to ActivityFailureListener kind 1.
 */
package app.seller;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvilix.nativos.AyudaActivity;

import java.util.regex.Pattern;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.EmailAuthProvider;
import authimpl.AuthUserImpl;
import listeners.SuccessListenerAdapter;
import B.UiUtilsKt;

public final class PasswordChangeListener implements DialogInterface.OnClickListener {
    public final EditText currentPasswordInput;
    public final EditText newPasswordInput;
    public final AyudaActivity activity;

    public PasswordChangeListener(EditText editText, EditText editText2, AyudaActivity ayudaActivity) {
        this.currentPasswordInput = editText;
        this.newPasswordInput = editText2;
        this.activity = ayudaActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String currentPassword = UiUtilsKt.textOf(currentPasswordInput);
        String newPassword = UiUtilsKt.textOf(this.newPasswordInput);
        int length = currentPassword.length();
        AyudaActivity activity = this.activity;
        // Empty fields are rejected first with one shared message, before the strength rule is
        // checked.
        if (length == 0 || newPassword.length() == 0) {
            activity.showToast("Todos los campos son obligatorios.");
            return;
        }
        // At least 8 characters, one uppercase letter and one digit.
        Pattern pattern = Pattern.compile("^(?=.*[A-Z])(?=.*\\d).{8,}$");
        // For example, "Secreto12" passes with 9 characters, an uppercase S and digits.
        // "secreto12" fails for lacking an uppercase letter, and "Secret1" fails at only 7
        // characters.
        if (!pattern.matcher(newPassword).matches()) {
            activity.showToast("La nueva contrase\u00f1a debe tener al menos 8 caracteres, una may\u00fascula y un n\u00famero.");
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user the handler returns without any message.
        if (user == null) {
            return;
        }
        String email = ((AuthUserImpl) user).getEmail();
        // A null email is replaced by an empty string, which checkNotEmpty rejects by throwing
        // IllegalArgumentException; the current password was already checked non-empty above.
        String safeEmail = email == null ? "" : email;
        Preconditions.checkNotEmpty(safeEmail);
        Preconditions.checkNotEmpty(currentPassword);
        // Re-authenticate with the current password before applying the new one.
        Task task = user.reauthenticate(EmailAuthProvider.getCredential(safeEmail, currentPassword));
        // The new password is handed only to the success handler, so it is applied only once
        // re-authentication has succeeded.
        PasswordUpdateLambda lambda = new PasswordUpdateLambda(user, newPassword, activity, 0);
        task.addOnSuccessListener(new SuccessListenerAdapter(lambda, 14)).addOnFailureListener(new ActivityFailureListener(activity, 1));
    }
}
