/*
 * Runnable posted by VerifyEmailActivity's handler. Each run is one asynchronous check, and the
 * loop continues only because CompleteHandler posts it again.
 */
package polling;

import com.google.firebase.auth.FirebaseUser;
import com.lorvilix.nativos.VerifyEmailActivity;

import app.seller.CompleteHandler;

/**
 * One verification check of VerifyEmailActivity: reloads the user, then CompleteHandler kind 0
 * opens HomeActivity once the address is verified or posts this check again in 5 seconds.
 */
public final class VerificationPoller implements Runnable {
    public final VerifyEmailActivity activity;

    public VerificationPoller(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Once the registration is cancelled nobody is signed in, and nothing is checked.
        FirebaseUser user = activity.auth.getCurrentUser();
        if (user != null) {
            // reload fetches the user's current state from Firebase. Passing this lets
            // CompleteHandler post the same instance again, which is the one onDestroy removes.
            user.reload().addOnCompleteListener(new CompleteHandler(activity, this, 0));
        }
    }
}
