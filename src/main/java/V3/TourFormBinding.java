/*
 * Holds the views of the tour edit form so the screen can reach each input, button and list
 * through a field instead of looking it up. Every field is final and is set once in the
 * constructor, so an instance always refers to one set of views. The inputs carry the tour's name,
 * description, location, price, duration, start time and number of places. The overlay and
 * animation belong to the loading state, and the recycler holds the tour's images.
 */
package V3;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of TourFormFragment's layout (2131492928), the form that edits a tour.
 */
public final class TourFormBinding {

    public final ConstraintLayout root;
    /** 2131296338, wired to TourActionListener kind 1. */
    public final TextView textView;
    /** The back arrow (2131296363). */
    public final ImageView imageView;
    public final MaterialButton saveButton;
    public final FrameLayout loadingOverlay;
    /** cupo: the number of places (2131296519). */
    public final EditText quotaInput;
    public final EditText descriptionInput;
    public final EditText durationInput;
    /** horaInicio; a tap opens the time picker (2131296527). */
    public final EditText startTimeInput;
    public final EditText nameInput;
    public final EditText priceInput;
    /**
     * Holds the tour's location text; as an AutoCompleteTextView it can show suggestions while the
     * user types.
     */
    public final AutoCompleteTextView locationInput;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView imagesRecycler;

    /**
     * Stores each view it is given in the field of the same name; no argument is checked, so a
     * null is stored as it is.
     */
    public TourFormBinding(ConstraintLayout root, TextView textView, ImageView imageView, MaterialButton saveButton,
            FrameLayout loadingOverlay, EditText quotaInput, EditText descriptionInput, EditText durationInput,
            EditText startTimeInput, EditText nameInput, EditText priceInput, AutoCompleteTextView locationInput,
            LottieAnimationView loadingAnimation, RecyclerView imagesRecycler) {
        this.root = root;
        this.textView = textView;
        this.imageView = imageView;
        this.saveButton = saveButton;
        this.loadingOverlay = loadingOverlay;
        this.quotaInput = quotaInput;
        this.descriptionInput = descriptionInput;
        this.durationInput = durationInput;
        this.startTimeInput = startTimeInput;
        this.nameInput = nameInput;
        this.priceInput = priceInput;
        this.locationInput = locationInput;
        this.loadingAnimation = loadingAnimation;
        this.imagesRecycler = imagesRecycler;
    }
}
