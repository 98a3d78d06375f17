/*
 * Completion listener for a successful task: when a user is signed in, it writes the task's String
 * result into "deviceToken" of the target built from "vendedor" and that user's id. A failed task
 * or a missing user leaves Firestore untouched.
 */
package app.seller;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.auth.FirebaseUser;

/** Stores the fetched device token on the signed-in seller's document. */
public final class DeviceTokenSaver implements OnCompleteListener {
    @Override
    public void onComplete(Task task) {
        String uid;
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // The result is cast to String, so a non-String result throws ClassCastException here.
            String str = (String) task.getResult();
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            if (currentUser != null) {
                uid = ((S2.d_2) currentUser).b.a;
            } else {
                uid = null;
            }
            if (uid != null) {
                FirebaseFirestore.b().a("vendedor").j(uid).update("deviceToken", str);
            }
        }
    }
}
