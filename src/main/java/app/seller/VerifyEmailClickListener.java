/*
 * Handles two clicks on VerifyEmailActivity, chosen by action. Action 0 turns on loading and asks
 * Firebase to send the signed-in user a verification email, with completion going to
 * CompletionHandler action 1. Any other value starts a Firestore call on the user's "vendedor"
 * document; success goes to SuccessDispatcher2 around SwitchLambda 10 and failure to
 * DeleteFailureListener action 0.
 */
package app.seller;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.VerifyEmailActivity;

import app.async.SwitchLambda;

public final class VerifyEmailClickListener implements View.OnClickListener {
    public final int action;
    public final VerifyEmailActivity activity;

    public VerifyEmailClickListener(VerifyEmailActivity verifyEmailActivity, int i) {
        this.action = i;
        this.activity = verifyEmailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifyEmailActivity verifyEmailActivity = this.activity;
        switch (this.action) {
            case 0:

                verifyEmailActivity.setLoading(true);
                FirebaseAuth firebaseAuth = verifyEmailActivity.auth;
                FirebaseUser user = firebaseAuth.getCurrentUser();
                // Loading is turned on before the user is checked, so with no user or a null task
                // nothing in this method turns it off again.
                if (user != null) {
                    Task task = user.sendEmailVerification();
                    if (task != null) {
                        task.addOnCompleteListener(new CompletionHandler(verifyEmailActivity, 1));
                    }
                }
                return;
            default:

                FirebaseAuth firebaseAuth2 = verifyEmailActivity.auth;
                FirebaseUser user2 = firebaseAuth2.getCurrentUser();
                if (user2 != null) {
                    verifyEmailActivity.setLoading(true);
                    // The document key comes from the user through the same cast saveTour uses for
                    // uid; here loading is turned on only after a user is found.
                    FirebaseFirestore.getInstance().a("vendedor").j(((S2.d_2) user2).b.a).b().addOnSuccessListener(
                            new SuccessDispatcher2(new SwitchLambda(10, user2, verifyEmailActivity), 29)).addOnFailureListener(
                            new DeleteFailureListener(verifyEmailActivity, 0));
                    return;
                }
                return;
        }
    }
}
