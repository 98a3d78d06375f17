/*
 * Builds the account registration form. onCreate inflates the layout, checks that every required
 * view exists and copies the views it keeps into a RegisterBinding field by field. Submit, both
 * password visibility toggles and the toolbar back image each get a RegisterClickHandler holding
 * this activity and an index from 0 to 3. FirebaseAuth and FirebaseFirestore are held in lazy
 * fields, and passwordPattern holds the password rule; onCreate itself touches none of them.
 * showToast and hideLoading are public helpers for messages and for clearing the loading state.
 */
package com.lorvilix.nativos;

import binding.RegisterBinding;

import app.seller.RegisterClickHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;

public final class RegisterActivity extends AppCompatActivity {
    public static int initialValue;

    public RegisterBinding binding;
    /**
     * LazyKt.lazy delays FirebaseAuth.getInstance until the first read of the value. In its
     * default synchronized mode it then returns that same instance on every later read.
     */
    public final Lazy<FirebaseAuth> nameValidator = LazyKt.lazy(FirebaseAuth::getInstance);
    /**
     * Same lazy pattern for Firestore: no Firestore instance is requested until something reads
     * this field.
     */
    public final Lazy<FirebaseFirestore> mFirestore$delegate = LazyKt.lazy(FirebaseFirestore::getInstance);

    /**
     * Matches only strings of nine or more characters drawn from letters, digits and @$!%*?&, with
     * at least one uppercase letter and one digit. "Abcdefgh1" (9 characters) matches, and so does
     * "ABCDEFGH1", since lowercase is not required. "Abcdefg1" fails the length, "abcdefgh1" has
     * no uppercase, and "Abcdefgh1#" fails because # is not in the allowed set.
     */
    public final Regex passwordPattern = new Regex("^(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d@$!%*?&]{9,}$");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflar layout y comprobar las vistas requeridas
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // missingId always holds the id being checked next, so the exception at the end names the
        // first absent view.
        int missingId = R.id.toolbarBackImage;
        ImageView toolbarBackImage = ViewBindings.findChildViewById(view, R.id.toolbarBackImage);
        if (toolbarBackImage != null) {
            missingId = 2131296394;
            // Four of the fifteen checked views, this one included, are only tested for presence
            // and never stored in the binding.
            if (ViewBindings.findChildViewById(view, 2131296394) != null) {
                missingId = 2131296513;
                EditText etConfirmPassword = ViewBindings.findChildViewById(view, 2131296513);
                if (etConfirmPassword != null) {
                    missingId = 2131296530;
                    EditText etEmail = ViewBindings.findChildViewById(view, 2131296530);
                    if (etEmail != null) {
                        missingId = 2131296532;
                        EditText etLastName = ViewBindings.findChildViewById(view, 2131296532);
                        if (etLastName != null) {
                            missingId = 2131296535;
                            EditText etName = ViewBindings.findChildViewById(view, 2131296535);
                            if (etName != null) {
                                missingId = 2131296536;
                                EditText etPassword = ViewBindings.findChildViewById(view, 2131296536);
                                if (etPassword != null) {
                                    missingId = 2131296624;
                                    ImageView togglePassword = ViewBindings.findChildViewById(view, 2131296624);
                                    if (togglePassword != null) {
                                        missingId = 2131296625;
                                        ImageView toggleConfirmPassword = ViewBindings.findChildViewById(view, 2131296625);
                                        if (toggleConfirmPassword != null) {
                                            missingId = 2131296642;
                                            FrameLayout loadingOverlay = ViewBindings.findChildViewById(view, 2131296642);
                                            if (loadingOverlay != null) {
                                                missingId = 2131296647;
                                                if (ViewBindings.findChildViewById(view, 2131296647) != null) {
                                                    missingId = 2131296681;
                                                    MaterialButton btnRegister = ViewBindings.findChildViewById(view, 2131296681);
                                                    if (btnRegister != null) {
                                                        missingId = 2131296939;
                                                        if (ViewBindings.findChildViewById(view, 2131296939) != null) {
                                                            missingId = 2131296985;
                                                            TextView tvGoLogin = ViewBindings.findChildViewById(view, 2131296985);
                                                            if (tvGoLogin != null) {
                                                                missingId = 2131296995;
                                                                if (ViewBindings.findChildViewById(view, 2131296995) != null) {
                                                                    // The cast requires the layout's top-level element
                                                                    // to be a ConstraintLayout.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // The binding is filled by direct field assignment,
                                                                    // so any field not set here keeps whatever the
                                                                    // constructor gave it.
                                                                    RegisterBinding registerBinding = new RegisterBinding(0);
                                                                    registerBinding.main = root;
                                                                    registerBinding.toolbarBackImage = toolbarBackImage;
                                                                    registerBinding.confirmField = etConfirmPassword;
                                                                    registerBinding.emailField = etEmail;
                                                                    registerBinding.surnameField = etLastName;
                                                                    registerBinding.nameField = etName;
                                                                    registerBinding.passwordField = etPassword;
                                                                    registerBinding.togglePassword = togglePassword;
                                                                    registerBinding.toggleConfirmPassword = toggleConfirmPassword;
                                                                    registerBinding.loadingOverlay = loadingOverlay;
                                                                    registerBinding.submitButton = btnRegister;
                                                                    // The view found as tvGoLogin is stored as
                                                                    // statusText, which hideLoading later sets to fully
                                                                    // transparent.
                                                                    registerBinding.statusText = tvGoLogin;
                                                                    binding = registerBinding;
                                                                    // The binding is complete before the content is set,
                                                                    // so the listeners below can read its fields safely.
                                                                    setContentView(root);

                                                                    // Ajustar padding según los insets del sistema
                                                                    ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) binding.main, (v, insets) -> {
                                                                        // The root is padded by the system bar size on each
                                                                        // side, so a 24 px status bar gives 24 px of top
                                                                        // padding and keeps the form clear of the bars.
                                                                        androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                                                                        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                                                                        // Returning the insets unconsumed lets child views
                                                                        // still receive them.
                                                                        return insets;
                                                                    });

                                                                    ((MaterialButton) binding.submitButton).setOnClickListener(new RegisterClickHandler(this, 0));

                                                                    ((ImageView) binding.togglePassword).setOnClickListener(new RegisterClickHandler(this, 1));

                                                                    ((ImageView) binding.toggleConfirmPassword).setOnClickListener(new RegisterClickHandler(this, 2));

                                                                    ((ImageView) binding.toolbarBackImage).setOnClickListener(new RegisterClickHandler(this, 3));
                                                                    // Returning here is the only way to skip the
                                                                    // exception, and it needs all fifteen lookups to
                                                                    // have succeeded.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the stored id into its
        // readable name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Muestra mensajes emergentes simples.
     */
    public final void showToast(String mensaje) {
        // Needs only the activity context, so it can be called from the click handlers at any
        // point after creation.
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    /**
     * Oculta la capa de carga y deja transparente tvGoLogin.
     */
    public final void hideLoading() {
        ((FrameLayout) binding.loadingOverlay).setVisibility(View.GONE);
        ((TextView) binding.statusText).setAlpha(0f);
    }
}
