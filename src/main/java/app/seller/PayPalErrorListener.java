package app.seller;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Mode 0 reports a failed check for an existing PayPal account, and any other mode a failed save.
 * Nothing is shown once the dialog is no longer attached.
 */
public final class PayPalErrorListener implements OnFailureListener {
    public final int mode;
    public final PaypalDialog host;

    public PayPalErrorListener(PaypalDialog paypalDialog, int i) {
        this.mode = i;
        this.host = paypalDialog;
    }

    @Override
    public final void onFailure(Exception it) {
        if (this.host.getContext() == null) {
            return;
        }
        switch (this.mode) {
            case 0:
                Toast.makeText(this.host.requireContext(), "Error al verificar cuenta PayPal existente", 0).show();
                break;
            default:
                Toast.makeText(this.host.requireContext(), "Error al guardar cuenta PayPal", 0).show();
                break;
        }
    }
}
