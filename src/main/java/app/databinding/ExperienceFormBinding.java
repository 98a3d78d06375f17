/*
 * Holds every view of the new-experience form so the screen can read the inputs and drive the
 * buttons, list and loading state through fields. All fields are final and are set once in the
 * constructor. The form fields hold capacity, description, duration, start time, name, price and
 * location, and a text plus an icon together make the add-photos control.
 */
package app.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of PropertyEditFragment's layout (2131492926), the form that creates a new experience.
 * PropertyEditFragment passes them in ascending id order and keeps no root.
 */
public final class ExperienceFormBinding {

    /** cupo (2131296265). */
    public final EditText editCapacity;
    /** The "add photos" text (2131296340). */
    public final TextView labelText;
    /** The back arrow (2131296363). */
    public final ImageView iconButton;
    public final MaterialButton submitButton;
    public final FrameLayout loadingOverlay;
    /** descripcion (2131296455). */
    public final EditText editDescription;
    /** duracion (2131296492). */
    public final EditText editDuration;
    /** horaInicio; a tap opens the time picker (2131296590). */
    public final EditText editStartTime;
    /** The "add photos" icon (2131296609). */
    public final ImageView imageButton;
    public final LottieAnimationView loadingAnimation;
    /** nombre (2131296723). */
    public final EditText editName;
    /** precio (2131296799). */
    public final EditText editPrice;
    /** The selected images (2131296809). */
    public final RecyclerView imagesList;
    /** ubicacion, with Places suggestions (2131297007). */
    public final AutoCompleteTextView locationInput;

    /**
     * Assigns each parameter to the field in the same position. Swapping two views of the same
     * type would compile and silently bind them to the wrong fields, so the argument order
     * matters.
     */
    public ExperienceFormBinding(EditText editCapacity, TextView labelText, ImageView iconButton, MaterialButton submitButton,
            FrameLayout loadingOverlay, EditText editDescription, EditText editDuration, EditText editStartTime,
            ImageView imageButton, LottieAnimationView loadingAnimation, EditText editName, EditText editPrice,
            RecyclerView imagesList, AutoCompleteTextView locationInput) {
        this.editCapacity = editCapacity;
        this.labelText = labelText;
        this.iconButton = iconButton;
        this.submitButton = submitButton;
        this.loadingOverlay = loadingOverlay;
        this.editDescription = editDescription;
        this.editDuration = editDuration;
        this.editStartTime = editStartTime;
        this.imageButton = imageButton;
        this.loadingAnimation = loadingAnimation;
        this.editName = editName;
        this.editPrice = editPrice;
        this.imagesList = imagesList;
        this.locationInput = locationInput;
    }
}
