/*
 * Success listener that passes the task result to the object in target, with type naming that
 * object's class. Types 0 and 4 go to TourCallback, 1 to ActivationToastLambda, 2 to
 * CardSelectedCallback, 3 to DeleteSuccessLambda, and 5 to 8 to ProfileDataHandler. Any other type
 * completes a TaskCompletionSource with the result.
 */
package app.seller;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.seller.profile.ProfileDataHandler;
import app.tours2.ActivationToastLambda;
import app.tours2.DeleteSuccessLambda;
import app.tours.TourCallback;

// Forwards a task result to the callback selected by type
public final class SuccessForwarder implements OnSuccessListener {
    public final int type;
    public final Object target;

    public SuccessForwarder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        // target is cast without any check, so if type does not match the stored object, a
        // ClassCastException is thrown when the task succeeds.
        switch (this.type) {
            case 0:
                ((TourCallback) this.target).invoke(obj);
                return;
            case 1:
                ((ActivationToastLambda) this.target).invoke(obj);
                return;
            case 2:
                ((CardSelectedCallback) this.target).invoke(obj);
                return;
            case 3:
                ((DeleteSuccessLambda) this.target).invoke(obj);
                return;
            case 4:
                ((TourCallback) this.target).invoke(obj);
                return;
            case 5:
                ((ProfileDataHandler) this.target).invoke(obj);
                return;
            case 6:
                ((ProfileDataHandler) this.target).invoke(obj);
                return;
            case 7:
                ((ProfileDataHandler) this.target).invoke(obj);
                return;
            case 8:
                ((ProfileDataHandler) this.target).invoke(obj);
                return;
            default:
                ((TaskCompletionSource) this.target).setResult(obj);
                return;
        }
    }
}
