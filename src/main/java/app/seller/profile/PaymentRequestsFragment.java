/*
 * Shows the signed-in seller's finished payment requests on a list screen. onCreateView inflates
 * the layout and builds the binding. onViewCreated then sets up the list, shows the loading
 * animation, wires the back button and starts a Firestore read of the user's finished-payments
 * subcollection. Success and failure go to callbacks built around this fragment. setLoading
 * switches the Lottie view on or off, and every use of binding first checks that it has been set.
 */
package app.seller.profile;

import com.google.firebase.auth.FirebaseUser;

import app.databinding.CompletionsBinding;
import app.seller.ActionClickListener2;
import app.seller.FailureListener;
import app.seller.SuccessForwarder;
import app.tours.TourCallback;

import x4.h_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public final class PaymentRequestsFragment extends Fragment {

    /**
     * Stays null until onCreateView succeeds. Each read checks for null and ends that branch in
     * throw null, so the code after the check only runs with a binding.
     */
    public CompletionsBinding binding;
    public final FirebaseFirestore firestore = FirebaseFirestore.b();
    public final ArrayList requests = new ArrayList<>();

    /**
     * true makes the Lottie view VISIBLE (0) and plays it. false cancels the animation first and
     * then sets it GONE (8).
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            CompletionsBinding completionsBinding = binding;
            if (completionsBinding == null) {
                h_2.g("binding");
                throw null;
            }
            completionsBinding.loadingView.setVisibility(0);
            CompletionsBinding completionsBinding2 = binding;
            if (completionsBinding2 == null) {
                h_2.g("binding");
                throw null;
            }
            completionsBinding2.loadingView.playAnimation();
            return;
        }
        CompletionsBinding completionsBinding3 = binding;
        if (completionsBinding3 == null) {
            h_2.g("binding");
            throw null;
        }
        // Cancelling before hiding stops the animation from running on behind a view that is no
        // longer shown.
        completionsBinding3.loadingView.cancelAnimation();
        CompletionsBinding completionsBinding4 = binding;
        if (completionsBinding4 == null) {
            h_2.g("binding");
            throw null;
        }
        completionsBinding4.loadingView.setVisibility(8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h_2.e(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(2131492929, container, false);
        // i always holds the id of the child view being checked. When a lookup returns null, the
        // exception below names exactly that view, for example the list's id if only the
        // RecyclerView is missing.
        int i = 2131296363;
        ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(inflate, 2131296363);
        if (imageView != null) {
            i = 2131296449;
            // This layout is only checked for presence and is not passed into the binding.
            if (((ConstraintLayout) com.bumptech.glide.e_2.i(inflate, 2131296449)) != null) {
                i = 2131296646;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) com.bumptech.glide.e_2.i(inflate, 2131296646);
                if (lottieAnimationView != null) {
                    i = 2131296827;
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.i(inflate, 2131296827);
                    if (recyclerView != null) {
                        // The inflated root is itself the ConstraintLayout and is what the
                        // fragment returns as its view.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new CompletionsBinding(constraintLayout, imageView, lottieAnimationView, recyclerView);
                        h_2.d(constraintLayout, "getRoot(...)");
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when one of the four required child views was not found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        h_2.e(view, "view");
        CompletionsBinding completionsBinding = this.binding;
        if (completionsBinding == null) {
            h_2.g("binding");
            throw null;
        }
        // A LinearLayoutManager built this way lists items vertically.
        completionsBinding.requestsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        CompletionsBinding completionsBinding2 = this.binding;
        if (completionsBinding2 == null) {
            h_2.g("binding");
            throw null;
        }
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout when items change.
        completionsBinding2.requestsList.setHasFixedSize(true);
        // The loading animation is shown before the read starts, so it is visible while the
        // request is pending.
        setLoading(true);

        CompletionsBinding completionsBinding3 = this.binding;
        if (completionsBinding3 == null) {
            h_2.g("binding");
            throw null;
        }
        // Action 6 of the shared click listener type is bound to this fragment for the back
        // button.
        completionsBinding3.backButton.setOnClickListener(new ActionClickListener2(this, 6));

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Null when no user is signed in. In that case the read below is skipped.
        String uid = currentUser != null ? ((S2.d_2) currentUser).b.a : null;

        // Loads the finished payment requests of the signed-in user
        if (uid != null) {
            // Reads the whole subcollection at solicitudesPago/{uid}/PagosFinalizados. The success
            // result is wrapped for TourCallback action 13, and failures go to FailureListener
            // with the same action number.
            this.firestore.a("solicitudesPago").j(uid).a("PagosFinalizados").b()
                .addOnSuccessListener(new SuccessForwarder(new TourCallback(this, 13), 4))
                .addOnFailureListener(new FailureListener(this, 13));
        }
    }
}
