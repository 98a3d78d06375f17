/*
 * Turns a failed task into a message on VerifyEmailActivity. Action 0 prefixes the exception text
 * with the data-deletion error and every other action uses the account-deletion error. Both
 * branches then call setLoading(false), so the loading state turned on before the task is switched
 * off.
 */
package app.seller;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorvilix.nativos.VerifyEmailActivity;

public final class DeleteFailureListener implements OnFailureListener {
    public final int action;
    public final VerifyEmailActivity activity;

    public DeleteFailureListener(VerifyEmailActivity verifyEmailActivity, int i) {
        this.action = i;
        this.activity = verifyEmailActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        VerifyEmailActivity verifyEmailActivity = this.activity;
        int selectedAction = this.action;
        switch (selectedAction){
            case 0:
                // If exc.getMessage() is null, string concatenation appends the text "null"
                // instead of failing.
                String str = "Error al eliminar datos: " + exc.getMessage();
                verifyEmailActivity.showMessage(str);
                verifyEmailActivity.setLoading(false);
                break;
            default:
                String str2 = "Error al eliminar cuenta: " + exc.getMessage();
                verifyEmailActivity.showMessage(str2);
                verifyEmailActivity.setLoading(false);
        }

    }
}
