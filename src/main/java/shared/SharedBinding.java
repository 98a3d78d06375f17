/*
 * Holds the tours screen's views in final fields that the constructor sets once, so ToursFragment
 * can reach the list, the add button, the loader and the empty-state text.
 */
package shared;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of ToursFragment's layout (R.layout.my_tours): the seller's tours, the button that adds
 * one, the loader and the text shown when there are none.
 */
public final class SharedBinding {

    /** The layout's root, a ConstraintLayout. */
    public final View root;
    public final MaterialButton addButton;
    public final LottieAnimationView loader;
    public final RecyclerView recyclerView;
    /**
     * The text for a seller with no tours, kept apart from the RecyclerView, which draws nothing
     * when empty.
     */
    public final TextView emptyText;

    /** ToursFragment passes 3 as the last argument; it carries nothing. */
    public SharedBinding(View root, MaterialButton addButton, LottieAnimationView loader, RecyclerView recyclerView,
            TextView emptyText, int unused) {
        this.root = root;
        this.addButton = addButton;
        this.loader = loader;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
