/*
 * The listener receives a task's success result and passes it, unchanged, to invoke on the stored
 * lambda. kind says which concrete class that lambda is, and the switch casts to it, so the
 * creator must pair each kind with a lambda of that class or the cast throws ClassCastException.
 * Several kinds lead to the same class. For example, 0 and 8 lead to FirestoreResultAction, 17 to
 * 22 and 25 lead to PaymentResultHandler, and 3, 6, 7, 11 and 13 lead to TourCallback.
 */
package app.seller;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lorvilix.nativos.GestionarInfoActivity;
import com.lorvilix.nativos.LoginActivity;

import app.async.SwitchLambda;
import kotlin.jvm.internal.Lambda;
import app.tours.TourCallback;

// Hands a task result to the callback selected by kind.
public final class SuccessDispatcher implements OnSuccessListener {
    /**
     * Valid values run from 0 to 28; anything else, negative values included, takes the
     * SwitchLambda default.
     */
    public final int kind;
    /**
     * Stored as the common Lambda type and cast to a concrete class only when the result arrives.
     */
    public final Lambda target;

    public SuccessDispatcher(Lambda target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object arg) {
        switch (kind) {
            // Kind 0 is the one FormClickListener uses for every finished image upload.
            case 0: {
                ((FirestoreResultAction) target).invoke(arg);

                return;
            }
            case 1: {
                ((TourBookingLambda) target).invoke(arg);

                return;
            }
            case 2: {
                ((PlacePredictionsHandler) target).invoke(arg);

                return;
            }
            // Kinds 3, 6, 7, 11 and 13 all go to TourCallback and behave the same apart from the
            // static read in 11.
            case 3: {
                ((TourCallback) target).invoke(arg);

                return;
            }
            case 4: {
                ((MultiStepResultHandler) target).invoke(arg);

                return;
            }
            case 5: {
                ((SwitchLambda) target).invoke(arg);

                return;
            }
            case 6: {
                ((TourCallback) target).invoke(arg);

                return;
            }
            case 7: {
                ((TourCallback) target).invoke(arg);

                return;
            }
            case 8: {
                ((FirestoreResultAction) target).invoke(arg);

                return;
            }
            case 9: {
                ((PlacePredictionsHandler) target).invoke(arg);

                return;
            }
            // Kinds 4, 10 and 27 all reach MultiStepResultHandler.
            case 10: {
                ((MultiStepResultHandler) target).invoke(arg);

                return;
            }
            case 11: {
                TourCallback tourCallback = (TourCallback) target;
                // The static is read into a local before the callback runs; the callback gets only
                // the task result.
                int defaultFlag = GestionarInfoActivity.DEFAULT_FLAG;
                tourCallback.invoke(arg);

                return;
            }
            case 12: {
                SwitchLambda switchLambda = (SwitchLambda) target;
                int defaultFlag = GestionarInfoActivity.DEFAULT_FLAG;
                switchLambda.invoke(arg);

                return;
            }
            case 13: {
                ((TourCallback) target).invoke(arg);

                return;
            }
            // Kinds 14, 15 and 16 all call LoginResultHandler; 14 and 15 also read
            // LoginActivity.initialValue first.
            case 14: {
                LoginResultHandler loginHandler = (LoginResultHandler) target;
                int initialValue = LoginActivity.initialValue;
                loginHandler.invoke(arg);

                return;
            }
            case 15: {
                LoginResultHandler loginHandler = (LoginResultHandler) target;
                int initialValue = LoginActivity.initialValue;
                loginHandler.invoke(arg);

                return;
            }
            case 16: {
                ((LoginResultHandler) target).invoke(arg);

                return;
            }
            case 17: {
                ((PaymentResultHandler) target).invoke(arg);

                return;
            }
            case 18: {
                ((PaymentResultHandler) target).invoke(arg);

                return;
            }
            case 19: {
                ((PaymentResultHandler) target).invoke(arg);

                return;
            }
            case 20: {
                ((PaymentResultHandler) target).invoke(arg);

                return;
            }
            case 21: {
                ((PaymentResultHandler) target).invoke(arg);

                return;
            }
            case 22: {
                ((PaymentResultHandler) target).invoke(arg);

                return;
            }
            // Kind 23 is the only one that goes to CardSelectedCallback.
            case 23: {
                ((CardSelectedCallback) target).invoke(arg);

                return;
            }
            // Kinds 24 and 26 go to PaymentResultHandler2, which is a different class from
            // PaymentResultHandler.
            case 24: {
                ((PaymentResultHandler2) target).invoke(arg);

                return;
            }
            case 25: {
                ((PaymentResultHandler) target).invoke(arg);

                return;
            }
            case 26: {
                ((PaymentResultHandler2) target).invoke(arg);

                return;
            }
            case 27: {
                ((MultiStepResultHandler) target).invoke(arg);

                return;
            }
            case 28: {
                ((PaymentRequestHandler) target).invoke(arg);

                return;
            }
            // Every value not matched above is cast to SwitchLambda, just as kind 5 and kind 12
            // are.
            default:
                ((SwitchLambda) target).invoke(arg);
        }
    }
}
