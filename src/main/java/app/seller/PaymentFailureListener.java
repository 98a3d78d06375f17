/*
 * Failure side of the payment screen's Firebase tasks, choosing the reaction by the kind fixed at
 * construction. Kinds 0 to 5 belong to the loads that fill the screen and put an error text in the
 * field that load would have filled. Kinds 6 and 9 to 11, and any kind outside 0 to 11, belong to
 * steps of a payout request and show a toast and call resetPayButton. Kinds 7 and 8 belong to
 * removals and only show a toast.
 */
package app.seller;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class PaymentFailureListener implements OnFailureListener {
    public final int kind;
    /**
     * The screen whose views and context the callbacks write to; it stays referenced until the
     * task finishes.
     */
    public final PaymentFragment fragment;

    public PaymentFailureListener(PaymentFragment paymentFragment, int i) {
        this.kind = i;
        this.fragment = paymentFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        // A load may end after the screen's view is gone, and then there is no view to write into.
        if (this.kind <= 5 && this.fragment.binding == null) {
            return;
        }
        // Kinds above 5 do not touch the view, so they pass the guard even when binding is null.
        switch (this.kind) {
            case 0: {
                // Kinds 0, 1 and 2 all write to paymentMethodText: 0 for the PayPal load, 1 and 2
                // for card loads.
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                ((TextView) paymentFragment.getBinding().paymentMethodText).setText("Error al cargar PayPal");
                return;
            }
            case 1: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                ((TextView) paymentFragment.getBinding().paymentMethodText).setText("Error al cargar tarjeta");
                return;
            }
            case 2: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                ((TextView) paymentFragment.getBinding().paymentMethodText).setText("Error al cargar tarjeta");
                return;
            }
            case 3: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                ((TextView) paymentFragment.getBinding().availableAmountText).setText("Error al cargar monto");
                return;
            }
            case 4: {
                // Both request fields are written, and the status line is made visible so the
                // no-request text can be seen.
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                ((TextView) paymentFragment.getBinding().requestAmountText).setText("Error al cargar solicitud");
                ((TextView) paymentFragment.getBinding().requestStatusText).setText("sin solicitud de pago");
                ((TextView) paymentFragment.getBinding().requestStatusText).setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                ((TextView) paymentFragment.getBinding().debtText).setText("Error al cargar adeudo");
                return;
            }
            case 6: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                Toast.makeText(paymentFragment.requireContext(), "Error al consultar medio de pago.", Toast.LENGTH_SHORT).show();
                // resetPayButton runs here because PaymentClickListener cleared payEnabled when
                // the request began and ignores taps while it stays false.
                paymentFragment.resetPayButton();
                return;
            }
            case 7: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                // Kinds 7 and 8 are attached by PaymentResultHandler kind 7 to the PayPal and card
                // tasks; they leave the pay button alone.
                Toast.makeText(paymentFragment.requireContext(), "Error al eliminar cuenta PayPal", Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                Toast.makeText(paymentFragment.requireContext(), "Error al eliminar tarjeta", Toast.LENGTH_SHORT).show();
                return;
            }
            case 9: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                Toast.makeText(paymentFragment.requireContext(), "Error al verificar monto disponible.", Toast.LENGTH_SHORT).show();
                // Kinds 9, 10 and 11 and the default follow the same toast-then-reset pattern as
                // 6, each with its own message.
                paymentFragment.resetPayButton();
                return;
            }
            case 10: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                Toast.makeText(paymentFragment.requireContext(), "Error al obtener nombre del guía.", Toast.LENGTH_SHORT).show();
                paymentFragment.resetPayButton();
                return;
            }
            case 11: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                Toast.makeText(paymentFragment.requireContext(), "Error al registrar la solicitud de pago.", Toast.LENGTH_SHORT).show();
                paymentFragment.resetPayButton();
                return;
            }
            default: {
                PaymentFragment paymentFragment = this.fragment;
                x4.h_2.e(paymentFragment, "this$0");
                x4.h_2.e(exc, "it");
                // Any kind not matched above, negative values included, reports a failed
                // deduction.
                Toast.makeText(paymentFragment.requireContext(), "Error al descontar el monto.", Toast.LENGTH_SHORT).show();
                paymentFragment.resetPayButton();
                return;
            }
        }
    }
}
