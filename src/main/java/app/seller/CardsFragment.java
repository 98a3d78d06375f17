/*
 * Dialog fragment that lists the signed-in seller's saved cards in a RecyclerView. onCreateView
 * inflates the layout, checks that both required views exist and keeps them in binding.
 * onViewCreated then wires the list's layout manager, adapter and dividers, and starts a Firestore
 * read of the seller's tarjetas subcollection. The result goes to MultiStepResultHandler along
 * with the adapter. binding is only set between onCreateView and onDestroyView, and every step in
 * onViewCreated asserts it is non-null.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.R;

import java.util.ArrayList;

import app.versions.MultiTypeHelper;
import app.tours.TourCallback;
import com.google.firebase.auth.FirebaseUser;

public final class CardsFragment extends androidx.fragment.app.DialogFragment {

    public MultiTypeHelper binding;
    public final PaymentResultHandler host;
    /**
     * The same list instance is given to the adapter in onViewCreated and cleared there before
     * each fetch.
     */
    public final ArrayList cards;

    public CardsFragment(PaymentResultHandler host) {
        this.host = host;
        this.cards = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        x4.h_2.e(inflater, "inflater");

        // attachToRoot is false because the fragment attaches the returned root itself.
        View view = inflater.inflate(2131492919, container, false);
        // i records which id is being checked, so the exception at the end names the missing view:
        // rvCuentas first, then tvTitulox.
        int i = R.id.rvCuentas;
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.i(view, R.id.rvCuentas);
        if (recyclerView != null) {
            i = R.id.tvTitulox;
            if (((TextView) com.bumptech.glide.e_2.i(view, R.id.tvTitulox)) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new MultiTypeHelper(root, recyclerView);
                x4.h_2.d(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not kept alive. Any later use of binding
        // fails its non-null assertion.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT width; the height is a fixed 700 pixels.
                window.setLayout(-1, 700);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        x4.h_2.e(view, "view");
        MultiTypeHelper listBinding = this.binding;
        x4.h_2.b(listBinding);
        RecyclerView recyclerView = (RecyclerView) listBinding.value;
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        MultiViewAdapter adapter = new MultiViewAdapter(this.cards, (kotlin.jvm.functions.Function1) new TourCallback(this, 11));
        MultiTypeHelper adapterBinding = this.binding;
        x4.h_2.b(adapterBinding);
        ((RecyclerView) adapterBinding.value).setAdapter(adapter);
        MultiTypeHelper dividerBinding = this.binding;
        x4.h_2.b(dividerBinding);
        ((RecyclerView) dividerBinding.value).addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            // This value is used as the document id under vendedor. With no signed-in user or a
            // null value, no query is made and cards is not cleared.
            String uid = ((S2.d_2) currentUser).b.a;
            if (uid != null) {
                FirebaseFirestore firestore = FirebaseFirestore.b();
                // Cleared before the new fetch so entries left from an earlier view do not remain
                // in the list.
                this.cards.clear();
                // The path is collection vendedor, the document with this id, then subcollection
                // tarjetas. The listeners below observe the task built from it.
                Task cardsTask = firestore.a("vendedor").j(uid).a("tarjetas").b();
                // The handler gets the Firestore instance, the id and the adapter so it can act on
                // the fetched documents.
                MultiStepResultHandler resultHandler = new MultiStepResultHandler(this, firestore, uid, adapter, 7);
                // Success goes through SuccessDispatcher2 to the handler; failure goes to
                // FailureListener with this fragment.
                cardsTask.addOnSuccessListener(new SuccessDispatcher2(resultHandler, 27)).addOnFailureListener(new FailureListener(this, 11));
            }
        }
    }
}
