/*
 * Fragment that shows the signed-in seller's completion records. The constructor captures the
 * current user's id once. onCreateView inflates the layout and builds the binding. onViewCreated
 * starts a Firestore query sorted by timestamp, newest first, and hands its result or failure to
 * callback objects. The binding field is written in onCreateView and read in onViewCreated, so
 * that call order is required, and the user id is not refreshed if the signed-in user changes
 * after construction.
 */
package app.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.tours.TourCallback;
import app.databinding.CompletionsBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.auth.FirebaseUser;

public final class CompletionsFragment extends Fragment {
    public CompletionsBinding binding;
    public final FirebaseFirestore firestore = FirebaseFirestore.b();
    public final String userId;

    public CompletionsFragment() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Null when nobody is signed in; onViewCreated then runs no query and shows no loading
        // animation, but still wires the back button.
        this.userId = (currentUser != null) ? ((S2.d_2) currentUser).b.a : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The false argument inflates without attaching to container, since the fragment's view is
        // attached by the fragment manager itself.
        View inflate = inflater.inflate(2131492930, container, false);
        int viewId;
        // The required views are checked in a fixed order, and the first missing one sets viewId
        // and falls through to the exception, so only that id is named in the message.
        ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(inflate, 2131296363);
        if (imageView != null) {
            // The constraint layout is only checked for presence; it is not stored in the binding.
            if (((ConstraintLayout) com.bumptech.glide.e_2.i(inflate, 2131296449)) != null) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) com.bumptech.glide.e_2.i(inflate, 2131296645);
                if (lottieAnimationView != null) {
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.i(inflate, 2131296827);
                    if (recyclerView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new CompletionsBinding(root, imageView, lottieAnimationView, recyclerView);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                    viewId = 2131296827;
                } else {
                    viewId = 2131296645;
                }
            } else {
                viewId = 2131296449;
            }
        } else {
            viewId = 2131296363;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        String str = this.userId;
        if (str != null) {
            this.binding.loadingAnimation.setVisibility(View.VISIBLE);
            this.binding.loadingAnimation.playAnimation();
            // The query path is built from "finalizaciones", this user's id and "finalizacionId".
            // Success goes to a SuccessDispatcher wrapping TourCallback kind 6 with dispatcher
            // code 13, and failure goes to FailureListener kind 7.
            this.firestore.a("finalizaciones").j(str).a("finalizacionId").orderBy("timestamp", com.google.firebase.firestore.Query.Direction.DESCENDING).b()
                    .addOnSuccessListener(new SuccessDispatcher(new TourCallback(this, 6), 13))
                    .addOnFailureListener(new FailureListener(this, 7));
        }
        this.binding.backButton.setOnClickListener(new ActionClickListener2(this, 3));
    }
}
