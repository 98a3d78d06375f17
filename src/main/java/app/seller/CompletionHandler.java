/*
 * One Task completion listener whose integer kind, fixed at construction, selects the action and
 * the type that target is cast to. Kinds 0 to 4 refresh an adapter, report an email resend, clear
 * a tour fragment's loading state, pass an Intent on, or complete a field of an A_2 request. Any
 * other kind cancels a ScheduledFuture. A kind paired with the wrong target type fails with
 * ClassCastException only when the task completes.
 */
package app.seller;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorvilix.nativos.VerifyEmailActivity;
import app.seller.profile.ToursFragment;
import z3.y_2;
import z3.A_2;

import java.util.concurrent.ScheduledFuture;

// OnCompleteListener compartido; `kind` elige la acción sobre `target`.
public final class CompletionHandler implements OnCompleteListener {
    /**
     * Values outside 0 to 4 all fall to the default branch.
     */
    public final int kind;
    public final Object target;

    public CompletionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task task) {
        // Stays null when a failed task carries no exception; StringBuilder.append(null) then adds
        // the text "null", giving "Error al reenviar: null".
        String localizedMessage = null;
        switch (kind) {
            case 0:
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = (MultiViewAdapter) target;
                x4.h_2.e(adapter, "$adapter");
                x4.h_2.e(task, "it");
                // Refreshes whether or not the task succeeded.
                adapter.notifyDataSetChanged();
                break;
            case 1:
                VerifyEmailActivity activity = (VerifyEmailActivity) target;
                int i = VerifyEmailActivity.initialValue;
                x4.h_2.e(activity, "this$0");
                x4.h_2.e(task, "task");
                // Loading is cleared before the result is checked, on success and on failure
                // alike.
                activity.setLoading(false);
                if (task.isSuccessful()) {
                    activity.showToast("Correo reenviado. Revisa tu bandeja.");
                } else {
                    StringBuilder sb = new StringBuilder("Error al reenviar: ");
                    Exception exception = task.getException();
                    if (exception != null) {
                        localizedMessage = exception.getLocalizedMessage();
                    }
                    activity.showToast(sb.append(localizedMessage).toString());
                }

                break;
            case 2:
                ToursFragment fragment = (ToursFragment) target;
        x4.h_2.e(fragment, "this$0");
        x4.h_2.e(task, "it");
        // Clears loading regardless of the task outcome.
        fragment.setLoading(false);
                break;
            case 3:
                y_2.b((Intent) target);

                break;
            case 4:
                A_2 request = (A_2) target;

        request.b.trySetResult(null);
                break;
            default:
                ScheduledFuture scheduledFuture = (ScheduledFuture) target;

        // cancel(false) lets an execution already running finish instead of interrupting it.
        scheduledFuture.cancel(false);
                break;

        }

    }
}
