/*
 * Holds the back button, loading animation and list shared by two list screens. The constructor
 * stores each view once and copies it into a second field. loadingView is therefore the same
 * object as loadingAnimation, and requestsList the same as recyclerView, so a change made through
 * one name shows through the other.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of a back arrow, a loading animation and a list: the layouts of CompletionsFragment
 * (2131492930) and PaymentRequestsFragment (2131492929).
 */
public final class CompletionsBinding {

    public final ConstraintLayout root;
    public final ImageView backButton;
    public final LottieAnimationView loadingAnimation;
    /** The same views as loadingAnimation and recyclerView; PaymentRequestsFragment reads them under these names. */
    public final LottieAnimationView loadingView;
    public final RecyclerView recyclerView;
    public final RecyclerView requestsList;

    public CompletionsBinding(ConstraintLayout root, ImageView backButton, LottieAnimationView loadingAnimation,
            RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.loadingAnimation = loadingAnimation;
        // Copies the same reference, so no second view is created.
        this.loadingView = loadingAnimation;
        this.recyclerView = recyclerView;
        // Copies the same reference; both list fields point to one RecyclerView.
        this.requestsList = recyclerView;
    }
}
