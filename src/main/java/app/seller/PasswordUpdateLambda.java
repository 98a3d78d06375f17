/*
 * Callback that runs after the current password has been re-checked: it starts Firebase's password
 * change for the held user and connects the change's outcome to the help screen's handlers.
 */
package app.seller;

import com.google.firebase.auth.FirebaseUser;
import com.lorvilix.nativos.AyudaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import listeners.SuccessListenerAdapter;

/**
 * Runs once the current password is re-authenticated (kind 0): sets the new password; the help
 * screen then shows "Contraseña actualizada correctamente." or "Error al actualizar la contraseña.".
 */
public final class PasswordUpdateLambda extends Lambda implements Function1 {
    public final FirebaseUser user;
    public final String newPassword;
    public final AyudaActivity activity;
    public final int kind;

    public PasswordUpdateLambda(FirebaseUser user, String newPassword, AyudaActivity activity, int kind) {
        // Arity 1, matching Function1's single argument.
        super(1);
        this.user = user;
        this.newPassword = newPassword;
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The argument is not read. On success, SuccessListenerAdapter hands the result to
     * AyudaResultHandler kind 2; on failure, ActivityFailureListener kind 4 runs. Both run later,
     * when the update task completes.
     */
    @Override
    public final Object invoke(Object result) {
        ((FirebaseUser) user).updatePassword(newPassword)
                .addOnSuccessListener(new SuccessListenerAdapter(new AyudaResultHandler(activity, 2), 15))
                .addOnFailureListener(new ActivityFailureListener(activity, 4));
        return Unit.INSTANCE;
    }
}
