/*
 * Performs the delayed step of a payout request. It looks up the chosen payout method's alias in
 * local preferences and stops with a message when there is none. Otherwise it reads that method's
 * document from the seller's tarjetas collection and passes the result on.
 */
package app.common;

import android.widget.Toast;

import app.seller.PaymentFailureListener;
import app.seller.PaymentFragment;
import app.seller.PaymentResultHandler2;
import app.seller.SuccessDispatcher;

/**
 * Runs 3 s after the payout tap (kind 4): reads the payment method saved under
 * medioPagoSeleccionado; PaymentResultHandler2 then checks its CLABE and goes on with the request.
 */
public final class DelayedAction implements Runnable {
    /**
     * Selects the step, but run has only a default branch, so every value runs the same code.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public DelayedAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                PaymentFragment fragment = (PaymentFragment) target;
                String uid = (String) extra;
                // Mode 0 opens the app-private preferences, and a missing key returns the null
                // default given here.
                String alias = fragment.requireContext().getSharedPreferences("PreferenciasApp", 0).getString("medioPagoSeleccionado", null);
                if (alias == null) {
                    Toast.makeText(fragment.requireContext(), "No existe medio de pago seleccionado.", Toast.LENGTH_SHORT).show();
                    // Makes the pay button usable again, since no request is sent.
                    fragment.resetPayButton();
                    return;
                }
                // A successful read goes to PaymentResultHandler2 through SuccessDispatcher, and a
                // failed one goes to PaymentFailureListener; neither runs until Firestore answers.
                fragment.getFirestore().collection("vendedor").document(uid).collection("tarjetas").document(alias).get()
                        .addOnSuccessListener(new SuccessDispatcher(new PaymentResultHandler2(fragment, uid, 1), 24))
                        .addOnFailureListener(new PaymentFailureListener(fragment, 6));
            }
        }
    }
}
