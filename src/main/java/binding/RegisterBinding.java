/*
 * Holds the registration screen's views in public, non-final fields. Each field stays null until
 * RegisterActivity assigns it, so any reader must run after that assignment; ButtonAnimationEnd,
 * for one, reads submitButton. Replacing a field later changes what every reader of this object
 * sees.
 */
package binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of RegisterActivity's layout (2131492897). RegisterActivity creates it empty and fills
 * the fields one by one.
 */
public final class RegisterBinding {

    public ConstraintLayout main;
    public ImageView toolbarBackImage;
    public EditText nameField;
    public EditText surnameField;
    public EditText emailField;
    public EditText passwordField;
    public EditText confirmField;
    public ImageView togglePassword;
    public ImageView toggleConfirmPassword;
    public FrameLayout loadingOverlay;
    public MaterialButton submitButton;
    /** The status text shown over the loading overlay while the account is created (2131296985). */
    public TextView statusText;

    /** RegisterActivity passes 0; the argument carries nothing. */
    public RegisterBinding(int unused) {
    }
}
