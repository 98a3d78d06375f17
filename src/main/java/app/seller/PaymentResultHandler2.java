/*
 * Handles two Firestore results for the payment screen. Kind 0 follows a card removal: documentId
 * is the card name shown in the toast, and the method text is reset. Any other kind receives a
 * snapshot and uses documentId as the seller uid: a non-empty clabe leads to loading that seller's
 * 'Generado' finance entry for MultiStepResultHandler, otherwise the request is refused.
 */
package app.seller;

import android.widget.TextView;
import android.widget.Toast;

import f3.g;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PaymentResultHandler2 extends Lambda implements Function1 {

    public final int kind;
    public final PaymentFragment fragment;
    public final String documentId;

    public PaymentResultHandler2(PaymentFragment paymentFragment, String str, int i) {
        super(1);
        this.kind = i;
        this.fragment = paymentFragment;
        this.documentId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Void ignored = (Void) obj;
                PaymentFragment paymentFragment = this.fragment;
                Toast.makeText(paymentFragment.requireContext(), "Tarjeta '" + this.documentId + "' eliminada correctamente", 0).show();
                ((TextView) paymentFragment.getBinding().paymentMethodText).setText("No hay tarjeta registrada");
                return Unit.INSTANCE;
            default:
                f3.h_2 snapshot = (f3.h_2) obj;
                String clabe = snapshot.g("clabe");
                PaymentFragment paymentFragment2 = this.fragment;
                // A null and an empty clabe are both refused; resetPayButton then sets payEnabled
                // back to true and restores the button.
                if (clabe != null && clabe.length() != 0) {
                    g generatedRef = paymentFragment2.getFirestore().a("vendedor").j(this.documentId).a("finanzas").j("Generado");
                    // generatedRef is passed into MultiStepResultHandler along with the uid and
                    // the clabe.
                    generatedRef.c().addOnSuccessListener(new SuccessDispatcher(new MultiStepResultHandler(paymentFragment2, this.documentId, clabe, generatedRef), 27)).addOnFailureListener(new PaymentFailureListener(paymentFragment2, 9));
                } else {
                    Toast.makeText(paymentFragment2.requireContext(), "No existe medio de pago seleccionado.", 0).show();
                    paymentFragment2.resetPayButton();
                }
                return Unit.INSTANCE;
        }
    }
}
