/*
 * Shows the signed-in user's reservations in a RecyclerView, with a Lottie animation while loading
 * and a text view for the empty case. `onViewCreated` must run first: it finds the three views,
 * builds a type-1 `MultiViewAdapter` over the fragment's own `items` list, and then calls
 * `loadReservas`. `loadReservas` switches to the loading state, empties the list and runs a
 * Firestore query. Its success and failure callbacks fill the list and end the load. The fragment
 * also listens for the "reservas" fragment result for as long as its view lives.
 */
package app.seller;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.tours.TourCallback;
import listeners.ParentFragmentListener;

import java.util.ArrayList;
import com.google.firebase.auth.FirebaseUser;

public final class ReservasFragment extends Fragment {

    /**
     * Set in `onViewCreated`. `setLoading` throws if it runs before these views are assigned.
     */
    public LottieAnimationView loadingView;
    public RecyclerView recyclerView;
    public TextView emptyStateView;
    public MultiViewAdapter adapter;
    /**
     * The same list object is handed to the adapter, so whatever the callbacks add here is what
     * the rows show.
     */
    public final ArrayList items = new ArrayList();
    public final FirebaseFirestore firestore = FirebaseFirestore.b();

    /**
     * With no signed-in user it only logs and returns, so the loading animation never starts and
     * the current list stays as it is.
     */
    public final void loadReservas() {
        FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();
        String userId = authUser != null ? ((S2.d_2) authUser).b.a : null;
        if (userId == null) {
            Log.e("ReservaDebug", "Usuario no autenticado — UID nulo");
            return;
        }
        setLoading(true);
        // Emptied before the query starts, so the shared list holds only this load's results.
        this.items.clear();
        com.google.firebase.firestore.Query experiencias = firestore.a("reserva").j(userId).a("Experiencia");
        experiencias.b()
                .addOnSuccessListener(new SuccessDispatcher2(new CardSelectedCallback(this, userId, experiencias, 6), 7))
                .addOnFailureListener(new FailureListener(this, 9));
    }

    /**
     * True shows the looping animation and hides both the list and the empty-state text. False
     * stops and hides the animation and shows the list. The empty-state text is left alone on
     * false, and the code that ends a load sets it afterwards.
     */
    public final void setLoading(boolean z) {
        LottieAnimationView loadingView;
        if (z) {
            loadingView = this.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(0);
                // -1 makes the animation repeat until `cancelAnimation` runs in the false branch.
                loadingView.setRepeatCount(-1);
                loadingView.post(new LottieReplayRunnable(loadingView, 0));
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(8);
                    TextView textView = this.emptyStateView;
                    if (textView != null) {
                        textView.setVisibility(8);
                        return;
                    }
                    x4.h_2.g("emptyState");
                    throw null;
                }
                x4.h_2.g("recyclerReservas");
                throw null;
            }
            x4.h_2.g("lottieReservas");
            throw null;
        }
        loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.cancelAnimation();
            loadingView.setVisibility(8);
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(0);
                return;
            }
            x4.h_2.g("recyclerReservas");
            throw null;
        }
        x4.h_2.g("lottieReservas");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        x4.h_2.e(layoutInflater, "inflater");
        return layoutInflater.inflate(2131492935, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        x4.h_2.e(view, "view");
        View viewFindViewById = view.findViewById(2131296811);
        x4.h_2.d(viewFindViewById, "findViewById(...)");
        this.recyclerView = (RecyclerView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131296649);
        x4.h_2.d(viewFindViewById2, "findViewById(...)");
        this.loadingView = (LottieAnimationView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131296502);
        x4.h_2.d(viewFindViewById3, "findViewById(...)");
        this.emptyStateView = (TextView) viewFindViewById3;
        TextView textView = this.emptyStateView;
        // Stays hidden until a load completes and decides whether the list is empty.
        textView.setVisibility(8);
        this.adapter = new MultiViewAdapter(this.items, new TourCallback(this, 9));
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Fails early when the fragment is not attached to a context
            requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                MultiViewAdapter multiViewAdapter = this.adapter;
                if (multiViewAdapter != null) {
                    recyclerView2.setAdapter(multiViewAdapter);
                    loadReservas();
                    // Tied to the view's lifecycle owner, so the listener is removed when the view
                    // is destroyed and registered again each time the view is created.
                    getParentFragmentManager().setFragmentResultListener("reservas", getViewLifecycleOwner(), new ParentFragmentListener(this, 6));
                    return;
                }
                x4.h_2.g("adapter");
                throw null;
            }
            x4.h_2.g("recyclerReservas");
            throw null;
        }
        x4.h_2.g("recyclerReservas");
        throw null;
    }
}
