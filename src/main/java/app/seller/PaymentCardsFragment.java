/*
 * Shows the signed-in seller's saved payment cards in a dialog. onCreateView inflates the layout
 * and builds the binding. onViewCreated wires up the list, its adapter and divider, then starts
 * the cards query. onDestroyView drops the binding, so the binding is only usable between those
 * two calls. The success callback of the query receives this fragment, the uid and the adapter,
 * while failures go to a listener holding this fragment. With nobody signed in, the list stays
 * empty and no query runs.
 */
package app.seller;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import listeners.SuccessListenerAdapter;
import screens.PaymentCardsBinding;

import java.util.ArrayList;
import com.google.firebase.auth.FirebaseUser;

public final class PaymentCardsFragment extends DialogFragment {
    public PaymentCardsBinding binding;
    /**
     * Created once in the constructor, handed to the adapter, and cleared on each onViewCreated
     * before the query starts.
     */
    public final ArrayList cards;
    /**
     * Resolved on its first getValue(), which happens in onViewCreated only when a user is signed
     * in.
     */
    public final Lazy firestoreProvider;
    public final PaymentResultHandler host;

    public PaymentCardsFragment(PaymentResultHandler paymentResultHandler) {
        this.host = paymentResultHandler;
        this.cards = new ArrayList();
        this.firestoreProvider = LazyKt.lazy(FirebaseProvider.firestoreSupplier);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.activity_payment_cards, viewGroup, false);
        // missingId tracks the view currently being looked up so the exception can name it. If the
        // recycler is found but the no-cards text is not, the message names textView_no_cards.
        int missingId = R.id.recyclerView_cards;
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.i(inflate, R.id.recyclerView_cards);
        if (recyclerView != null) {
            missingId = R.id.textView_no_cards;
            // The no-cards text is only checked for presence; it is not stored in the binding.
            if (((TextView) com.bumptech.glide.e_2.i(inflate, R.id.textView_no_cards)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                PaymentCardsBinding paymentCardsBinding = new PaymentCardsBinding(11, constraintLayout, recyclerView);
                this.binding = paymentCardsBinding;
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy once the dialog's view is destroyed.
        // Later reads of the binding would fail checkNotNull.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog whose
                // height fits its content. This is done in onStart, where the dialog's window
                // already exists.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PaymentCardsBinding paymentCardsBinding = this.binding;
        Intrinsics.checkNotNull(paymentCardsBinding);
        RecyclerView recyclerView = (RecyclerView) paymentCardsBinding.recyclerView;
        // requireContext() throws IllegalStateException when the fragment is not attached, so an
        // unattached call fails here before the list is configured.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(this.cards, new PaymentMethodCallback(this, 1));
        PaymentCardsBinding paymentCardsBinding2 = this.binding;
        Intrinsics.checkNotNull(paymentCardsBinding2);
        ((RecyclerView) paymentCardsBinding2.recyclerView).setAdapter(multiViewAdapter);
        PaymentCardsBinding paymentCardsBinding3 = this.binding;
        Intrinsics.checkNotNull(paymentCardsBinding3);
        ((RecyclerView) paymentCardsBinding3.recyclerView).addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();
        String uid = null;
        if (authUser != null) {
            uid = ((S2.d_2) authUser).b.a;
        }
        // With no signed-in user, the method ends with the adapter attached to an empty list and
        // no query made.
        if (uid == null) {
            return;
        }
        // Load the seller's saved cards
        this.cards.clear();
        ((FirebaseFirestore) this.firestoreProvider.getValue()).a("vendedor").j(uid).a("tarjetas").b().addOnSuccessListener(new SuccessListenerAdapter(new CardSelectedCallback(this, uid, multiViewAdapter, 3), 22)).addOnFailureListener(new FailureListener(this, 3));
    }
}
