/*
 * Seller payout screen: onCreateView inflates the layout and builds the binding, then
 * onViewCreated fills the amount fields with zero placeholders and starts independent loads for
 * the saved payment method, the 'Generado' finance entry, the pending payout requests and the
 * seller record. Each load pairs a PaymentResultHandler kind with its own SuccessDispatcher and
 * PaymentFailureListener codes, and those handlers write results back through getBinding. Click
 * listeners for the request button, the four lupa buttons and back are attached whether or not a
 * user is signed in. resetPayButton returns the request button to its idle look and sets
 * payEnabled again.
 */
package app.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.R;

import kotlin.LazyKt;
import com.google.firebase.auth.FirebaseUser;
import S2.d_2;
import app.databinding.TourFormBinding;
import com.google.firebase.firestore.Query;
import kotlin.Lazy;
import x4.h_2;

public final class PaymentFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView. The loads' callbacks skip their views
     * once it is null; any other callback that arrives after the view is gone fails in getBinding
     * instead of writing to a stale view.
     */
    public TourFormBinding binding;
    /**
     * Both Firebase handles come from FirebaseProvider suppliers and are created on the first
     * getValue; later calls to getFirestore return that same instance.
     */
    public final Lazy lazyHelper = LazyKt.lazy(FirebaseProvider.authSupplier);
    public final Lazy lazyFirestore = LazyKt.lazy(FirebaseProvider.firestoreSupplier);
    /**
     * Starts true; resetPayButton sets it back to true together with the button's label and color.
     */
    public boolean payEnabled = true;

    /**
     * Called before onCreateView has built the binding, it throws the same way as after
     * onDestroyView.
     */
    public final TourFormBinding getBinding() {
        TourFormBinding tourFormBinding = this.binding;
        if (tourFormBinding != null) {
            return tourFormBinding;
        }
        throw new IllegalStateException("Binding no disponible");
    }

    public final FirebaseFirestore getFirestore() {
        return (FirebaseFirestore) this.lazyFirestore.getValue();
    }

    /**
     * Loads the selected payment method by name: "PayPal" chooses the fixed chain 'vendedor', uid,
     * 'paypal', 'cuenta' handled by kind 5, and any other name becomes the last key under
     * 'tarjetas' handled by kind 6, so "Visa" gives 'vendedor', uid, 'tarjetas', 'Visa'. With no
     * signed-in user or a null uid it starts nothing and returns.
     */
    public final void loadPaymentMethod(String str) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            String uid = ((d_2) firebaseUser).b.a;
            if (uid != null) {
                FirebaseFirestore fbFirestore = FirebaseFirestore.b();
                // areEqual compares with equals and accepts null, so a null name falls through to
                // the card path.
                if (kotlin.jvm.internal.Intrinsics.areEqual(str, "PayPal")) {
                    Task taskPaypal = fbFirestore.a("vendedor").j(uid).a("paypal").j("cuenta").c();
                    PaymentResultHandler paypalHandler = new PaymentResultHandler(this, 5);
                    taskPaypal.addOnSuccessListener(new SuccessDispatcher(paypalHandler, 17)).addOnFailureListener(new PaymentFailureListener(this, 0));
                    // The return keeps the card lookup below from also running for PayPal.
                    return;
                }
                Task taskCard = fbFirestore.a("vendedor").j(uid).a("tarjetas").j(str).c();
                PaymentResultHandler cardHandler = new PaymentResultHandler(this, 6);
                taskCard.addOnSuccessListener(new SuccessDispatcher(cardHandler, 18)).addOnFailureListener(new PaymentFailureListener(this, 1));
            }
        }
    }

    /**
     * Restores the request button to its idle state: payEnabled true, the "Solicitar pago" label
     * in roja_escarlata, and the loading animation stopped and hidden. It needs a live binding and
     * an attached context, so calling it after onDestroyView throws in getBinding.
     */
    public final void resetPayButton() {
        this.payEnabled = true;
        ((TextView) getBinding().tvRequestPayment).setText("Solicitar pago");
        ((TextView) getBinding().tvRequestPayment).setTextColor(requireContext().getColor(R.color.roja_escarlata));
        ((LottieAnimationView) getBinding().loadingAnimation).cancelAnimation();
        ((LottieAnimationView) getBinding().loadingAnimation).setVisibility(8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h_2.e(inflater, "inflater");
        // Inflated with attachToRoot false, since the fragment manager adds the returned root to
        // the container itself.
        View viewInflate = inflater.inflate(R.layout.seller_pass, container, false);
        // i always holds the id currently being checked, so the exception at the end names the
        // first view that came back null; if lupamas is missing, i equals R.id.lupamas when the
        // chain stops.
        int i = R.id.Pass_container;
        // Pass_container, img_visa and layoutMain are only checked for presence and are not handed
        // to the binding.
        if (com.bumptech.glide.e_2.i(viewInflate, R.id.Pass_container) != null) {
            i = R.id.img_back;
            ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(viewInflate, R.id.img_back);
            if (imageView != null) {
                i = R.id.img_visa;
                if (((TextView) com.bumptech.glide.e_2.i(viewInflate, R.id.img_visa)) != null) {
                    i = R.id.layoutMain;
                    if (((ConstraintLayout) com.bumptech.glide.e_2.i(viewInflate, R.id.layoutMain)) != null) {
                        i = R.id.lupamenos;
                        ImageButton imageButton = (ImageButton) com.bumptech.glide.e_2.i(viewInflate, R.id.lupamenos);
                        if (imageButton != null) {
                            i = R.id.lupamas;
                            ImageButton imageButton2 = (ImageButton) com.bumptech.glide.e_2.i(viewInflate, R.id.lupamas);
                            if (imageButton2 != null) {
                                i = R.id.lupaparamenos;
                                ImageButton imageButton3 = (ImageButton) com.bumptech.glide.e_2.i(viewInflate, R.id.lupaparamenos);
                                if (imageButton3 != null) {
                                    i = R.id.lupaparamas;
                                    ImageButton imageButton4 = (ImageButton) com.bumptech.glide.e_2.i(viewInflate, R.id.lupaparamas);
                                    if (imageButton4 != null) {
                                        i = R.id.lupito;
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) com.bumptech.glide.e_2.i(viewInflate, R.id.lupito);
                                        if (lottieAnimationView != null) {
                                            i = R.id.tv_add_card;
                                            TextView textView = (TextView) com.bumptech.glide.e_2.i(viewInflate, R.id.tv_add_card);
                                            if (textView != null) {
                                                i = R.id.tv_card_number;
                                                TextView textView2 = (TextView) com.bumptech.glide.e_2.i(viewInflate, R.id.tv_card_number);
                                                if (textView2 != null) {
                                                    i = R.id.tv_gastos;
                                                    TextView textView3 = (TextView) com.bumptech.glide.e_2.i(viewInflate, R.id.tv_gastos);
                                                    if (textView3 != null) {
                                                        i = R.id.tv_previous_payments;
                                                        TextView textView4 = (TextView) com.bumptech.glide.e_2.i(viewInflate, R.id.tv_previous_payments);
                                                        if (textView4 != null) {
                                                            i = R.id.tv_total_amount;
                                                            TextView textView5 = (TextView) com.bumptech.glide.e_2.i(viewInflate, R.id.tv_total_amount);
                                                            if (textView5 != null) {
                                                                i = R.id.tv_total_amount_plat;
                                                                TextView textView6 = (TextView) com.bumptech.glide.e_2.i(viewInflate, R.id.tv_total_amount_plat);
                                                                if (textView6 != null) {
                                                                    // The binding receives the root and the twelve views
                                                                    // found above, in the order they were checked.
                                                                    this.binding = new TourFormBinding((ConstraintLayout) viewInflate, imageView, imageButton, imageButton2, imageButton3, imageButton4, lottieAnimationView, textView, textView2, textView3, textView4, textView5, textView6);
                                                                    ConstraintLayout root = (ConstraintLayout) getBinding().root;
                                                                    h_2.d(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because each successful path returns root from
        // inside the nesting.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a signed-in user or a uid, the placeholders and loads are skipped but the click
        // listeners below are still attached.
        h_2.e(view, "view");
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            String uid = ((d_2) firebaseUser).b.a;
            if (uid != null) {
                ((TextView) getBinding().availableAmountText).setText("$ 0.00 MXN");
                ((TextView) getBinding().requestAmountText).setText("$ 0.00 MXN");
                ((TextView) getBinding().debtText).setText("$ 0.00 MXN");
                ((TextView) getBinding().paymentMethodText).setText("Cargando...");
                ((TextView) getBinding().requestStatusText).setVisibility(8);
                // A method saved under "medioPagoSeleccionado" in the "PreferenciasApp"
                // preferences is loaded by name; with none saved, the first document found under
                // 'tarjetas' (limit 1) goes to kind 0 instead.
                String string = requireContext().getSharedPreferences("PreferenciasApp", 0).getString("medioPagoSeleccionado", null);
                if (string != null) {
                    loadPaymentMethod(string);
                } else {
                    Task taskB = getFirestore().a("vendedor").j(uid).a("tarjetas").limit(1).b();
                    PaymentResultHandler paymentResultHandler = new PaymentResultHandler(this, 0);
                    taskB.addOnSuccessListener(new SuccessDispatcher(paymentResultHandler, 19)).addOnFailureListener(new PaymentFailureListener(this, 2));
                }
                // The four loads start back to back and nothing orders their callbacks, so each
                // handler has to touch only its own views.
                Task taskC = getFirestore().a("vendedor").j(uid).a("finanzas").j("Generado").c();
                PaymentResultHandler paymentResultHandler2 = new PaymentResultHandler(this, 1);
                taskC.addOnSuccessListener(new SuccessDispatcher(paymentResultHandler2, 20)).addOnFailureListener(new PaymentFailureListener(this, 3));
                // Newest requests first: PaymentRequestHandler writes fechaSolicitud as a server
                // timestamp under the same 'solicitudesPago', uid, 'pendientes' chain.
                Task taskB2 = getFirestore().a("solicitudesPago").j(uid).a("pendientes").orderBy("fechaSolicitud", Query.Direction.DESCENDING).b();
                PaymentResultHandler paymentResultHandler3 = new PaymentResultHandler(this, 2);
                taskB2.addOnSuccessListener(new SuccessDispatcher(paymentResultHandler3, 21)).addOnFailureListener(new PaymentFailureListener(this, 4));
                Task taskC2 = getFirestore().a("vendedor").j(uid).c();
                PaymentResultHandler paymentResultHandler4 = new PaymentResultHandler(this, 3);
                taskC2.addOnSuccessListener(new SuccessDispatcher(paymentResultHandler4, 22)).addOnFailureListener(new PaymentFailureListener(this, 5));
            }
        }
        ((TextView) getBinding().tvRequestPayment).setOnClickListener(new PaymentClickListener(this, 0));
        ((ImageButton) getBinding().btnLupaMenos).setOnClickListener(new PaymentClickListener(this, 1));
        ((ImageButton) getBinding().btnLupaParaMenos).setOnClickListener(new PaymentClickListener(this, 2));
        ((ImageButton) getBinding().btnLupaMas).setOnClickListener(new PaymentClickListener(this, 3));
        ((ImageButton) getBinding().btnLupaParaMas).setOnClickListener(new PaymentClickListener(this, 4));
        ((ImageView) getBinding().imgBack).setOnClickListener(new PaymentClickListener(this, 5));
    }
}
