/*
 * Completion listener that branches on type: 0 finishes an email verification check in
 * VerifyEmailActivity, and any other type calls finishTask on an IntentTaskService with an Intent.
 * context and data hold the objects each branch casts to, so type 0 needs a VerifyEmailActivity
 * and a VerificationPoller, and other types need an IntentTaskService and an Intent.
 */
package app.seller;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvilix.nativos.HomeActivity;
import com.lorvilix.nativos.VerifyEmailActivity;

import com.google.firebase.auth.FirebaseUser;
import authimpl.AuthUserImpl;
import kotlin.jvm.internal.Intrinsics;
import polling.VerificationPoller;
import services.IntentTaskService;

public final class CompleteHandler implements OnCompleteListener {
    public final int type;
    public final ContextWrapper context;
    public final Object data;

    @Override
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                VerifyEmailActivity verifyEmailActivity = (VerifyEmailActivity) this.context;
                VerificationPoller runnable = (VerificationPoller) this.data;
                Intrinsics.checkNotNullParameter(verifyEmailActivity, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "this$1");
                // The task is only null-checked. The outcome depends only on the user's current
                // isEmailVerified state, whether the task succeeded or failed.
                Intrinsics.checkNotNullParameter(task, "it");
                FirebaseAuth firebaseAuth = verifyEmailActivity.auth;
                if (firebaseAuth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
                FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                if (currentUser != null && ((AuthUserImpl) currentUser).isEmailVerified()) {
                    verifyEmailActivity.showMessage("Correo verificado \u2705");
                    // Before leaving, "validado" is written as false in the "AppPrefs"
                    // preferences, using apply, which saves in the background.
                    SharedPreferences.Editor edit = verifyEmailActivity.getSharedPreferences("AppPrefs", 0).edit();
                    edit.putBoolean("validado", false);
                    edit.apply();
                    Intent intent = new Intent(verifyEmailActivity, HomeActivity.class);
                    intent.setFlags(268468224);
                    verifyEmailActivity.startActivity(intent);
                    // finish removes the verification screen so it does not stay behind
                    // HomeActivity.
                    verifyEmailActivity.finish();
                } else {
                    // Check again later until the address is verified
                    Handler handler = verifyEmailActivity.handler;
                    // If the handler is null, the check is not repeated and polling stops.
                    // Otherwise the same VerificationPoller runs again after 5000 ms.
                    if (handler != null) {
                        handler.postDelayed(runnable, 5000L);
                    }
                }
                return;
            default:
                ((IntentTaskService) this.context).finishTask((Intent) this.data);
                return;
        }
    }

    public CompleteHandler(ContextWrapper contextWrapper, Object obj, int i) {
        this.type = i;
        this.context = contextWrapper;
        this.data = obj;
    }
}
