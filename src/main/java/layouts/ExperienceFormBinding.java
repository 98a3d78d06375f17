/*
 * Holds the seller-information screen's views in final fields that the constructor sets once, so
 * the activity can fill each text view from the matching key of the seller document and reach the
 * photo, the button and the progress bar.
 */
package layouts;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of GestionarInfoActivity's layout (2131492894): the seller's photo, the action button, the
 * upload progress and the ten text fields of the seller document, passed in ascending id order.
 */
public final class ExperienceFormBinding {

    public final ConstraintLayout root;
    public final ImageView profileImage;
    public final MaterialButton actionButton;
    public final ProgressBar uploadProgress;
    /** agencia (2131296961). */
    public final TextView titleText;
    /** nCredeGuia (2131296968). */
    public final TextView subtitleText;
    /** Desc (2131296970). */
    public final TextView bioText;
    /** domicilio (2131296972). */
    public final TextView addressText;
    /** nacFecha (2131296977). */
    public final TextView ratingText;
    /** idiomas (2131296983). */
    public final TextView languageText;
    /** correo (2131296984). */
    public final TextView emailText;
    /** nombre and apellido (2131296986). */
    public final TextView nameText;
    /** 2131296990. */
    public final TextView priceText;
    /** nTelefono (2131297000). */
    public final TextView phoneText;

    /**
     * The ten TextViews come in ascending id order, so their field names do not describe their
     * contents; titleText holds agencia and ratingText holds nacFecha. A swap compiles silently
     * because all ten share one type.
     */
    public ExperienceFormBinding(ConstraintLayout root, ImageView profileImage, MaterialButton actionButton,
            ProgressBar uploadProgress, TextView titleText, TextView subtitleText, TextView bioText, TextView addressText,
            TextView ratingText, TextView languageText, TextView emailText, TextView nameText, TextView priceText,
            TextView phoneText) {
        this.root = root;
        this.profileImage = profileImage;
        this.actionButton = actionButton;
        this.uploadProgress = uploadProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bioText = bioText;
        this.addressText = addressText;
        this.ratingText = ratingText;
        this.languageText = languageText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.phoneText = phoneText;
    }
}
