/*
 * Callback that reads the payout method saved in the app's preferences and asks the payments
 * fragment to load it again.
 */
package app.tours;

import app.seller.PaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// PaypalDialog's owner: once a PayPal account is linked, the payments screen reloads the chosen payout method.
public final class FragmentCallback extends Lambda implements Function1 {

    public final PaymentFragment fragment;
    public final int kind;

    public FragmentCallback(PaymentFragment fragment, int kind) {
        // Arity 1, matching Function1.
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * requireContext throws if the fragment is no longer attached. Mode 0 is MODE_PRIVATE, and a
     * missing key yields null, in which case nothing is reloaded.
     */
    @Override
    public final Object invoke(Object p) {
        // Kind 1: the saved choice is shown again; when it is PayPal, the account just linked shows.
        String saved = fragment.requireContext().getSharedPreferences("PreferenciasApp", 0).getString("medioPagoSeleccionado", null);
        if (saved != null) {
            fragment.loadPaymentMethod(saved);
        }
        return Unit.INSTANCE;
    }
}
