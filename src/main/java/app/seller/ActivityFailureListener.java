/*
 * Shows a Spanish error toast on the AyudaActivity when a task fails, choosing the message by the
 * kind fixed at construction; the exception itself is never shown or logged.
 */
package app.seller;

import com.google.android.gms.tasks.OnFailureListener;
import com.lorvilix.nativos.AyudaActivity;

public final class ActivityFailureListener implements OnFailureListener {
    /**
     * Selects the message: 0 and 1 both report a wrong current password, 2 a failure deleting user
     * data, 3 a failure deleting the account, and any other value, negative ones included, a
     * failed password update.
     */
    public final int kind;
    /**
     * The activity whose toast helper shows the message; it stays referenced until the task ends.
     */
    public final AyudaActivity activity;

    public ActivityFailureListener(AyudaActivity ayudaActivity, int i) {
        this.kind = i;
        this.activity = ayudaActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The password-confirm dialog for account deletion attaches kind 0 to its reauthentication
        // task, so a rejected password ends here with the wrong-password toast.
        switch (this.kind) {
            case 0: {
                AyudaActivity ayudaActivity = this.activity;
                int flag = AyudaActivity.DEFAULT_FLAG;
                x4.h_2.e(ayudaActivity, "this$0");
                x4.h_2.e(exc, "it");
                ayudaActivity.showToast("Error: La contraseña actual es incorrecta.");
                return;
            }
            case 1: {
                AyudaActivity ayudaActivity = this.activity;
                int flag = AyudaActivity.DEFAULT_FLAG;
                x4.h_2.e(ayudaActivity, "this$0");
                x4.h_2.e(exc, "it");
                ayudaActivity.showToast("Error: La contraseña actual es incorrecta.");
                return;
            }
            case 2: {
                AyudaActivity ayudaActivity = this.activity;
                int flag = AyudaActivity.DEFAULT_FLAG;
                x4.h_2.e(ayudaActivity, "this$0");
                x4.h_2.e(exc, "it");
                ayudaActivity.showToast("Error al eliminar datos del usuario.");
                return;
            }
            case 3: {
                AyudaActivity ayudaActivity = this.activity;
                x4.h_2.e(ayudaActivity, "this$0");
                x4.h_2.e(exc, "it");
                int flag = AyudaActivity.DEFAULT_FLAG;
                ayudaActivity.showToast("Error al eliminar la cuenta.");
                return;
            }
            default: {
                AyudaActivity ayudaActivity = this.activity;
                x4.h_2.e(ayudaActivity, "this$0");
                x4.h_2.e(exc, "it");
                int flag = AyudaActivity.DEFAULT_FLAG;
                ayudaActivity.showToast("Error al actualizar la contraseña.");
                return;
            }
        }
    }
}
