/*
 * Handles the positive button of two text-input dialogs. Kind 0 reauthenticates the signed-in user
 * on AyudaActivity with the typed password, and any other kind sends a password reset email for
 * the typed address from LoginActivity. Each path starts a Firebase task and hands its success and
 * failure to listener objects, so results arrive later, after this click has returned.
 */
package app.seller;

import android.content.DialogInterface;
import android.util.Patterns;
import android.widget.EditText;

import app.async.SwitchLambda;
import listeners.SuccessListenerAdapter;
import B.UiUtilsKt;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvilix.nativos.AyudaActivity;
import com.lorvilix.nativos.LoginActivity;
import com.google.firebase.auth.FirebaseUser;

public final class DialogConfirmListener2 implements DialogInterface.OnClickListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final EditText input;
    /**
     * The kind also decides the cast of the activity: kind 0 needs an AyudaActivity and every
     * other kind a LoginActivity, or onClick throws ClassCastException.
     */
    public final int kind;

    public DialogConfirmListener2(EditText editText, androidx.appcompat.app.AppCompatActivity hostActivity, int i) {
        this.kind = i;
        this.input = editText;
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                AyudaActivity ayudaActivity = (AyudaActivity) this.activity;
                int flag = AyudaActivity.DEFAULT_FLAG;
                String password = UiUtilsKt.textOf(this.input);
                // An empty field stops here with a hint toast, so checkNotEmpty below is not
                // reached with an empty password.
                if (password.length() == 0) {
                    ayudaActivity.showToast("Ingresa tu contraseña para continuar.");
                    return;
                }
                FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();
                // With no signed-in user the click does nothing and shows no message.
                if (authUser != null) {
                    String email = ((S2.d_2) authUser).getEmail();
                    if (email == null) {
                        email = "";
                    }
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    // The credential pairs the account's own email with the typed password, so
                    // reauthenticate fails when the password is wrong and ActivityFailureListener
                    // kind 0 shows the wrong-password toast.
                    com.google.firebase.auth.AuthCredential credential = com.google.firebase.auth.EmailAuthProvider.getCredential(email, password);

                    Task task = authUser.reauthenticate(credential);
                    SwitchLambda listener = new SwitchLambda(3, ayudaActivity, authUser);
                    task.addOnSuccessListener(new SuccessListenerAdapter(listener, 13))
                        .addOnFailureListener(new ActivityFailureListener(ayudaActivity, 0));
                    return;
                }
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                int initial = LoginActivity.initialValue;
                String email = UiUtilsKt.textOf(this.input);
                // The address must match the platform email pattern; an empty field fails it, so
                // it never reaches checkNotEmpty.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    loginActivity.mostrarToast("Correo no válido");
                    return;
                }
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(email);

                Task task = firebaseAuth.sendPasswordResetEmail(email);
                LoginResultHandler resultHandler = new LoginResultHandler(loginActivity, 2);
                task.addOnSuccessListener(new SuccessDispatcher(resultHandler, 15))
                    .addOnFailureListener(new LoginFailureListener(loginActivity, 1));
                return;
        }
    }
}
