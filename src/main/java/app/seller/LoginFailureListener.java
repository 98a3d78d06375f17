/*
 * Reports failed Firebase Auth calls back to LoginActivity. kind selects sign-in (0), sending the
 * password-reset email (1), or any other value, which handles a failed user reload. Each case logs
 * under the activity's tag and shows a toast. The sign-in and reload cases also hide the loading
 * indicator.
 */
package app.seller;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorvilix.nativos.LoginActivity;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import B.UiUtilsKt;

public final class LoginFailureListener implements OnFailureListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginFailureListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        LoginActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                activity.mostrarCarga(false);
                String tag = activity.logTag;
                UiUtilsKt.logErrorMessage(exc, new StringBuilder("\u274c Error en login: "), tag);
                // Exception types are tested in this order and the first match picks the message;
                // any other exception gets the generic try-later text.
                activity.mostrarToast(exc instanceof FirebaseAuthInvalidUserException ? "Este correo no est\u00e1 registrado."
                        : exc instanceof FirebaseAuthInvalidCredentialsException ? "Revisa tus credenciales."
                        : exc instanceof FirebaseAuthUserCollisionException ? "Ya existe una cuenta con este correo."
                        : exc instanceof FirebaseAuthRecentLoginRequiredException ? "Reautenticaci\u00f3n requerida."
                        : "Error al iniciar sesi\u00f3n. Intenta m\u00e1s tarde.");
                return;
            }
            case 1:
                // The reset-email case does not call mostrarCarga(false), so the loading indicator
                // is left as it was.
                Log.e(activity.logTag, "\u274c Error al enviar recuperaci\u00f3n: " + exc.getMessage());
                activity.mostrarToast("Error al enviar el correo.");
                return;
            default:
                activity.mostrarCarga(false);
                Log.e(activity.logTag, "\u274c Error al recargar usuario: " + exc.getMessage());
                activity.mostrarToast("Error al verificar el estado del usuario");
                return;
        }
    }
}
