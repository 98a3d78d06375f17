/*
 * Holds the profile-editing form's views in final fields that the constructor sets once. They are
 * the root, a card, the language chip group, ten text fields (one of them feeding the chips), two
 * images, two buttons and a progress bar. Callers read and fill the form through these fields.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of VendorProfileFragment's layout, the form where the seller edits the profile, passed in
 * ascending id order after the root.
 */
public final class ProfileBinding {

    public final ConstraintLayout root;
    /** The back arrow (2131296363). */
    public final ImageView photoImage;
    public final CardView profileCard;
    /** One chip per language (2131296423). */
    public final ChipGroup languagesGroup;
    /**
     * The ten EditTexts share one type, so the compiler cannot catch two swapped arguments. Each
     * field takes the argument in the same position; for example, the eighth argument becomes
     * descriptionField.
     */
    public final EditText agencyField;
    public final EditText lastNameField;
    public final EditText guideCredentialField;
    public final EditText descriptionField;
    public final EditText addressField;
    public final EditText birthDateField;
    /** Where a language is typed before it becomes a chip (2131296528). */
    public final EditText languageInput;
    public final EditText emailField;
    public final EditText nameField;
    public final EditText phoneField;
    /** The seller's photo (2131296611). */
    public final ImageView profileImage;
    /**
     * The two buttons share one type and are told apart only by their position among the
     * arguments.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ProgressBar progressBar;

    /**
     * Argument order must follow the layout's ascending id order. That is why photoImage and
     * profileImage sit far apart and lastNameField comes before nameField.
     */
    public ProfileBinding(ConstraintLayout root, ImageView photoImage, CardView profileCard, ChipGroup languagesGroup,
            EditText agencyField, EditText lastNameField, EditText guideCredentialField, EditText descriptionField,
            EditText addressField, EditText birthDateField, EditText languageInput, EditText emailField, EditText nameField,
            EditText phoneField, ImageView profileImage, MaterialButton primaryButton, MaterialButton secondaryButton,
            ProgressBar progressBar) {
        this.root = root;
        this.photoImage = photoImage;
        this.profileCard = profileCard;
        this.languagesGroup = languagesGroup;
        this.agencyField = agencyField;
        this.lastNameField = lastNameField;
        this.guideCredentialField = guideCredentialField;
        this.descriptionField = descriptionField;
        this.addressField = addressField;
        this.birthDateField = birthDateField;
        this.languageInput = languageInput;
        this.emailField = emailField;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.profileImage = profileImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
    }
}
