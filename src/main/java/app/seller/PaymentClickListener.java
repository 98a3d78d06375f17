/*
 * Dispatches taps on the payment screen by the action fixed at construction: 0 requests a payout,
 * 1 to 4 open dialogs for adding and choosing payment methods, and any other value goes Back.
 * Dialog results come back through PaymentResultHandler or FragmentCallback bound to the same
 * fragment.
 */
package app.seller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.DelayedAction;
import app.tours.FragmentCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvilix.nativos.R;
import com.google.firebase.auth.FirebaseUser;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentFragment fragment;

    public PaymentClickListener(PaymentFragment paymentFragment, int i) {
        this.action = i;
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PaymentFragment paymentFragment = this.fragment;
        switch (i) {
            case 0:
                // payEnabled works as a one-shot guard: it is cleared before any work starts, so
                // further taps do nothing until it is set true again.
                if (paymentFragment.payEnabled) {
                    paymentFragment.payEnabled = false;
                    ((TextView) paymentFragment.getBinding().tvRequestPayment).setText("Solicitando...");
                    ((TextView) paymentFragment.getBinding().tvRequestPayment).setTextColor(paymentFragment.requireContext().getColor(2131099762));
                    FirebaseUser authUser = ((FirebaseAuth) paymentFragment.lazyHelper.getValue()).getCurrentUser();
                    if (authUser != null) {
                        String uid = ((S2.d_2) authUser).b.a;
                        if (uid == null) {
                            // Without a signed-in user or a uid the request cannot be tied to an
                            // account, so resetPayButton runs and no request is made.
                            paymentFragment.resetPayButton();
                            return;
                        }
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ((ConstraintLayout) paymentFragment.getBinding().root).findViewById(R.id.lupito);
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        lottieAnimationView.playAnimation();
                        // The request itself runs in DelayedAction kind 4 with the uid, posted to
                        // the main thread 3000 ms later while the animation plays; the handler
                        // keeps the fragment referenced until then.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(4, paymentFragment, uid), 3000);
                        return;
                    }
                    paymentFragment.resetPayButton();
                    return;
                }
                return;
            case 1:
                // The tags passed to show name each dialog in the parent fragment manager.
                new BankAccountFragment().show(paymentFragment.getParentFragmentManager(), "AddCardFragment");
                return;
            case 2:
                // The card dialog reports the chosen alias to PaymentResultHandler kind 7, while
                // the change-card dialog below reports to kind 8, which also saves the choice.
                CardsFragment cardsFragment = new CardsFragment(new PaymentResultHandler(paymentFragment, 7));
                cardsFragment.show(paymentFragment.getParentFragmentManager(), "TarjetaDialog");
                return;
            case 3:
                PaymentCardsFragment changeCardDialog = new PaymentCardsFragment(new PaymentResultHandler(paymentFragment, 8));
                changeCardDialog.show(paymentFragment.getParentFragmentManager(), "ChangeCardDialog");
                return;
            case 4:
                PaypalDialog paypalDialog = new PaypalDialog(new FragmentCallback(paymentFragment, 1));
                paypalDialog.show(paymentFragment.getParentFragmentManager(), "PaypalDialog");
                return;
            default:
                x4.h_2.e(paymentFragment, "this$0");
                paymentFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
