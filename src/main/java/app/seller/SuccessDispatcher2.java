/*
 * Adapts a Play services task success to the seller and tour callback objects: the constructor
 * stores one callback and a kind, and onSuccess casts the callback to the class that kind names
 * and passes the result through unchanged. Kinds 0 through 28 each name a class, several classes
 * appear under more than one kind, and any other value is treated as SwitchLambda. The caller must
 * pair each kind with an instance of that class, otherwise the cast throws ClassCastException when
 * the task succeeds.
 */
package app.seller;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lorvilix.nativos.RegisterActivity;
import com.lorvilix.nativos.ReportarIncidenteActivity;
import com.lorvilix.nativos.VerifyEmailActivity;

import app.async.SwitchLambda;
import app.tours.TourCallback;
import kotlin.jvm.internal.Lambda;

// Forwards a task result to the callback chosen by kind.
public final class SuccessDispatcher2 implements OnSuccessListener {

    public final int kind;
    /**
     * Held as the Lambda base type; its real class must match the kind given alongside it.
     */
    public final Lambda b;

    /**
     * For example, kind 27 needs a MultiStepResultHandler, and kind 4 or 99 needs a SwitchLambda.
     */
    public SuccessDispatcher2(Lambda callback, int i) {
        this.kind = i;
        this.b = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Shared classes: FirestoreResultAction under 1, 8, 9 and 22; CardSelectedCallback under
        // 2, 7 and 26; MultiStepResultHandler under 3, 14 and 27; SwitchLambda under 4, 16, 28 and
        // default; TourCallback under 5, 6 and 24; TourControlAction under 12, 13 and 15;
        // ReservaLoader under 11 and 20; PushLogAction under 21 and 25.
        switch (this.kind) {
            case 0:
                ((PaymentResultHandler) this.b).invoke(obj);
                break;
            case 1:
                ((FirestoreResultAction) this.b).invoke(obj);
                break;
            case 2:
                ((CardSelectedCallback) this.b).invoke(obj);
                break;
            case 3:
                MultiStepResultHandler multiStepResultHandler = (MultiStepResultHandler) this.b;
                int i = RegisterActivity.initialValue;
                multiStepResultHandler.invoke(obj);
                break;
            case 4:
                ((SwitchLambda) this.b).invoke(obj);
                break;
            case 5:
                ((TourCallback) this.b).invoke(obj);
                break;
            case 6:
                TourCallback tourCallback = (TourCallback) this.b;
                int i5 = ReportarIncidenteActivity.initialValue;
                tourCallback.invoke(obj);
                break;
            case 7:
                ((CardSelectedCallback) this.b).invoke(obj);
                break;
            case 8:
                ((FirestoreResultAction) this.b).invoke(obj);
                break;
            case 9:
                ((FirestoreResultAction) this.b).invoke(obj);
                break;
            case 10:
                ((ReservaCleanupAction) this.b).invoke(obj);
                break;
            case 11:
                ((ReservaLoader) this.b).invoke(obj);
                break;
            case 12:
                ((TourControlAction) this.b).invoke(obj);
                break;
            case 13:
                ((TourControlAction) this.b).invoke(obj);
                break;
            case 14:
                ((MultiStepResultHandler) this.b).invoke(obj);
                break;
            case 15:
                ((TourControlAction) this.b).invoke(obj);
                break;
            case 16:
                ((SwitchLambda) this.b).invoke(obj);
                break;
            case 17:
                ((EarningLogAction) this.b).invoke(obj);
                break;
            case 18:
                ((ClientAgeLoader) this.b).invoke(obj);
                break;
            case 19:
                ((TourBookingLambda) this.b).invoke(obj);
                break;
            case 20:
                ((ReservaLoader) this.b).invoke(obj);
                break;
            case 21:
                ((PushLogAction) this.b).invoke(obj);
                break;
            case 22:
                ((FirestoreResultAction) this.b).invoke(obj);
                break;
            case 23:
                ((FinalizacionDocAction) this.b).invoke(obj);
                break;
            case 24:
                ((TourCallback) this.b).invoke(obj);
                break;
            case 25:
                ((PushLogAction) this.b).invoke(obj);
                break;
            case 26:
                ((CardSelectedCallback) this.b).invoke(obj);
                break;
            case 27:
                ((MultiStepResultHandler) this.b).invoke(obj);
                break;
            case 28:
                ((SwitchLambda) this.b).invoke(obj);
                break;
            default:
                SwitchLambda switchLambda = (SwitchLambda) this.b;
                int i6 = VerifyEmailActivity.initialValue;
                switchLambda.invoke(obj);
                break;
        }
    }
}
