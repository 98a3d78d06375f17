/*
 * Holds the login screen's views in final fields that the constructor sets once, so LoginActivity
 * reaches them without further lookups. Several field names do not match what their views do, as
 * the field comments record.
 */
package binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of LoginActivity's layout (2131492896), in the order LoginActivity looks them up.
 */
public final class LoginBinding {

    /** The root; onStart fades it in. */
    public final FrameLayout main;
    public final MaterialButton btnLogin;
    /**
     * Typed as a plain EditText, unlike passwordInput, so only EditText methods are available on
     * it.
     */
    public final EditText emailInput;
    public final TextInputEditText passwordInput;
    /** The eye icon that shows or hides the password (2131296623). */
    public final ImageView passwordToggle;
    /**
     * The overlay container; lottieLoading and loginCard are the animation and the text that
     * appear with it.
     */
    public final FrameLayout loadingOverlay;
    public final LottieAnimationView lottieLoading;
    /** The link that opens the password-recovery dialog (2131296808). */
    public final TextView tvGoVistaWeb;
    /** The link that opens RegisterActivity (2131296967). */
    public final TextView tvForgotPassword;
    /** The text shown with the loading overlay (2131296985). */
    public final TextView loginCard;

    /**
     * Arguments arrive in field order. The last three are TextViews of the same type, so only
     * their positions decide which link or text each field gets.
     */
    public LoginBinding(FrameLayout main, MaterialButton btnLogin, EditText emailInput, TextInputEditText passwordInput,
            ImageView passwordToggle, FrameLayout loadingOverlay, LottieAnimationView lottieLoading, TextView tvGoVistaWeb,
            TextView tvForgotPassword, TextView loginCard) {
        this.main = main;
        this.btnLogin = btnLogin;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.loadingOverlay = loadingOverlay;
        this.lottieLoading = lottieLoading;
        this.tvGoVistaWeb = tvGoVistaWeb;
        this.tvForgotPassword = tvForgotPassword;
        this.loginCard = loginCard;
    }
}
