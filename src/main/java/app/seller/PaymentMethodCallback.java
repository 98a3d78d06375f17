/*
 * Both branches act on the owning PaymentCardsFragment and return Unit.INSTANCE, so callers get
 * nothing back. Kind 0 expects a document snapshot; every other kind expects a String alias.
 */
package app.seller;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Callback de un argumento: añade la tarjeta PayPal desde el documento (0) o
// guarda el medio de pago elegido y cierra el diálogo (cualquier otro valor).
public final class PaymentMethodCallback extends Lambda implements Function1{

    public final int kind;

    public final PaymentCardsFragment owner;



    public PaymentMethodCallback(PaymentCardsFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0:
                f3.h_2 snapshot = (f3.h_2) obj;

        // An entry is added only when snapshot.b() returns true; a missing "email" value is
        // replaced by "Correo no registrado".
        if (snapshot.b()) {
            String email = snapshot.g("email");
            if (email == null) {
                email = "Correo no registrado";
            }
            this.owner.cards.add(new CardModel("PayPal", email, "PayPal"));
        }
        return Unit.INSTANCE;

            default:
                String alias = (String) obj;
        x4.h_2.e(alias, "alias");
        PaymentCardsFragment paymentCardsFragment = this.owner;
        // Mode 0 is MODE_PRIVATE, and apply() writes in the background. The choice is stored
        // before the host is told and the dialog is dismissed.
        paymentCardsFragment.requireContext().getSharedPreferences("PreferenciasApp", 0).edit().putString("medioPagoSeleccionado", alias).apply();
        paymentCardsFragment.host.invoke(alias);
        paymentCardsFragment.dismiss();
        return Unit.INSTANCE;

        }

    }
}
