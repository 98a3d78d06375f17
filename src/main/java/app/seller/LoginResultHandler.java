/*
 * Kotlin function objects that run after successful Firebase Auth steps on the login screen, with
 * kind choosing the step. Kind 1 reloads the current user and, on success, runs kind 0, so the
 * email-verified flag is read fresh. A failed reload goes to LoginFailureListener kind 2. Kind 0
 * opens the home screen only for a verified user, and otherwise shows a dialog and signs out. Any
 * other kind confirms that the reset email was sent.
 */
package app.seller;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvilix.nativos.HomeActivity;
import com.lorvilix.nativos.LoginActivity;

import com.google.firebase.auth.FirebaseUser;
import authimpl.AuthUserImpl;
import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final LoginActivity activity;

    public LoginResultHandler(LoginActivity loginActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override // functions.CardClickCallback
    public final Object invoke(Object obj) {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0: {
                loginActivity.mostrarCarga(false);
                String tag = loginActivity.logTag;
                FirebaseAuth firebaseAuth = loginActivity.auth;
                FirebaseUser user = firebaseAuth.getCurrentUser();
                // A null user takes the same branch as an unverified one, so both get the
                // pending-verification dialog and a signOut.
                if (user != null && ((AuthUserImpl) user).isEmailVerified()) {
                    Log.i(tag, "\u2705 Login exitoso y verificado");
                    loginActivity.startActivity(new Intent(loginActivity, HomeActivity.class));
                    // finish() removes the login screen, so going back from home does not return
                    // to it.
                    loginActivity.finish();
                } else {
                    Log.w(tag, "\u26a0\ufe0f Usuario autenticado pero sin verificaci\u00f3n de correo");
                    AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity);
                    builder.setTitle("Verificaci\u00f3n pendiente");
                    builder.setMessage("Debes verificar tu correo antes de continuar.");
                    builder.setPositiveButton("Entendido", null);
                    builder.show();
                    FirebaseAuth firebaseAuth2 = loginActivity.auth;
                    // show() does not block, so signOut runs straight after the dialog appears and
                    // an unverified user is not left signed in.
                    firebaseAuth2.signOut();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FirebaseAuth firebaseAuth = loginActivity.auth;
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    // reload() refreshes the cached user, so isEmailVerified in kind 0 reflects a
                    // verification done after the last sign-in.
                    Task task = user.reload();
                    if (task != null) {
                        LoginResultHandler handler = new LoginResultHandler(loginActivity, 0);
                        Task task1 = task.addOnSuccessListener(new SuccessDispatcher(handler, 16));
                        if (task1 != null) {
                            task1.addOnFailureListener(new LoginFailureListener(loginActivity, 2));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                loginActivity.mostrarToast("Correo de recuperaci\u00f3n enviado.");
                return Unit.INSTANCE;
        }
    }
}
