/*
 * Holds the views of the seller's payout screen. These are the available amount, the debt with the
 * platform, the total and status of pending requests, the chosen payout method, the request action
 * and four image buttons for managing methods. Every field is final and is assigned once in the
 * constructor, so the binding stays tied to one set of views.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of PaymentFragment's layout (R.layout.seller_pass): the amounts, the selected payout
 * method, the payout request and its status, and the four buttons that manage payout methods.
 */
public final class TourFormBinding {

    public final ConstraintLayout root;
    public final ImageView imgBack;
    public final ImageButton btnLupaMenos;
    public final ImageButton btnLupaMas;
    public final ImageButton btnLupaParaMenos;
    public final ImageButton btnLupaParaMas;
    public final LottieAnimationView loadingAnimation;
    /** "Solicitar pago" (R.id.tv_add_card). */
    public final TextView tvRequestPayment;
    /** The selected PayPal account or masked CLABE (R.id.tv_card_number). */
    public final TextView paymentMethodText;
    /** The sum of the pending payout requests (R.id.tv_gastos). */
    public final TextView requestAmountText;
    /** The status of the newest pending payout request (R.id.tv_previous_payments). */
    public final TextView requestStatusText;
    /** finanzas/Generado monto (R.id.tv_total_amount). */
    public final TextView availableAmountText;
    /** The seller's adeudos with the platform (R.id.tv_total_amount_plat). */
    public final TextView debtText;

    /**
     * The assignments run in a different order from the declarations, but each parameter goes to
     * the field of its own name, so all thirteen fields are set.
     */
    public TourFormBinding(ConstraintLayout root, ImageView imgBack, ImageButton btnLupaMenos, ImageButton btnLupaMas,
            ImageButton btnLupaParaMenos, ImageButton btnLupaParaMas, LottieAnimationView loadingAnimation,
            TextView tvRequestPayment, TextView paymentMethodText, TextView requestAmountText, TextView requestStatusText,
            TextView availableAmountText, TextView debtText) {
        this.root = root;
        this.imgBack = imgBack;
        this.btnLupaMenos = btnLupaMenos;
        this.btnLupaMas = btnLupaMas;
        this.btnLupaParaMenos = btnLupaParaMenos;
        this.btnLupaParaMas = btnLupaParaMas;
        this.loadingAnimation = loadingAnimation;
        this.tvRequestPayment = tvRequestPayment;
        this.paymentMethodText = paymentMethodText;
        this.debtText = debtText;
        this.requestStatusText = requestStatusText;
        this.availableAmountText = availableAmountText;
        this.requestAmountText = requestAmountText;
    }
}
