/*
 * Shows the email sign-in screen and sends a user who already has a verified Firebase session
 * straight to HomeActivity. onCreate initializes Firebase and checks the current user. Only then
 * does it inflate the layout, test each required view in turn and build LoginBinding from the ones
 * it keeps, throwing with the missing view's name if any lookup fails. Sign-in, forgot password,
 * the password toggle and the web view link each get a LoginClickListener holding this activity
 * and an index from 0 to 3. onStart fades the root in on every start, and mostrarCarga and
 * mostrarToast are public helpers for showing progress and short messages.
 */
package com.lorvilix.nativos;

import binding.LoginBinding;

import app.seller.LoginClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class LoginActivity extends AppCompatActivity {

    /**
     * Null until onCreate has found every view; the early redirect to HomeActivity returns before
     * it is set.
     */
    public LoginBinding binding;
    /**
     * Assigned in onCreate right after Firebase initialization, whether or not that initialization
     * threw.
     */
    public FirebaseAuth auth;
    public static int initialValue;

    public final String logTag = "LoginActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Inicializar Firebase
        try {
            // A failure here is logged and shown, but onCreate keeps going, so
            // FirebaseAuth.getInstance below still runs.
            FirebaseApp.initializeApp(this);
            Log.d(logTag, "\ud83d\udd25 Firebase inicializado correctamente");
        } catch (Exception e) {
            Log.e(logTag, "\u274c Error al inicializar Firebase: " + e.getMessage());
            // Works before any content view exists because a Toast needs only the context.
            mostrarToast("Error al iniciar Firebase");
        }

        // Inicializar FirebaseAuth
        auth = FirebaseAuth.getInstance();

        // Si ya hay sesión activa y verificada, redirige a inicio
        FirebaseUser currentUser = auth.getCurrentUser();
        // Only a verified session skips the form; a signed-in but unverified user stays on this
        // screen and sees the login form.
        if (currentUser != null && currentUser.isEmailVerified()) {
            Log.i(logTag, "\u2705 Usuario ya autenticado y verificado");
            startActivity(new Intent(this, HomeActivity.class));
            // Because finish is called inside onCreate, Android skips onStart, which is why
            // onStart never sees a null binding.
            finish();
            return;
        }

        // Inflar layout y comprobar las vistas requeridas
        View view = getLayoutInflater().inflate(2131492896, null, false);
        // missingId is updated before each lookup so the exception names the first view that is
        // absent.
        int missingId = 2131296389;
        MaterialButton btnLogin = ViewBindings.findChildViewById(view, 2131296389);
        if (btnLogin != null) {
            missingId = 2131296442;
            // Some views, like this one, are only tested for presence and are not passed to
            // LoginBinding.
            if (ViewBindings.findChildViewById(view, 2131296442) != null) {
                missingId = 2131296525;
                EditText etEmail = ViewBindings.findChildViewById(view, 2131296525);
                if (etEmail != null) {
                    missingId = 2131296537;
                    TextInputEditText etPassword = ViewBindings.findChildViewById(view, 2131296537);
                    if (etPassword != null) {
                        missingId = 2131296608;
                        if (ViewBindings.findChildViewById(view, 2131296608) != null) {
                            missingId = 2131296623;
                            ImageView tvGoRegister = ViewBindings.findChildViewById(view, 2131296623);
                            if (tvGoRegister != null) {
                                missingId = 2131296642;
                                FrameLayout loadingOverlay = ViewBindings.findChildViewById(view, 2131296642);
                                if (loadingOverlay != null) {
                                    missingId = 2131296647;
                                    LottieAnimationView lottieLoading = ViewBindings.findChildViewById(view, 2131296647);
                                    if (lottieLoading != null) {
                                        missingId = 2131296808;
                                        TextView tvGoVistaWeb = ViewBindings.findChildViewById(view, 2131296808);
                                        if (tvGoVistaWeb != null) {
                                            missingId = 2131296918;
                                            if (ViewBindings.findChildViewById(view, 2131296918) != null) {
                                                missingId = 2131296919;
                                                if (ViewBindings.findChildViewById(view, 2131296919) != null) {
                                                    missingId = 2131296967;
                                                    TextView tvForgotPassword = ViewBindings.findChildViewById(view, 2131296967);
                                                    if (tvForgotPassword != null) {
                                                        missingId = 2131296985;
                                                        TextView loginCard = ViewBindings.findChildViewById(view, 2131296985);
                                                        if (loginCard != null) {
                                                            // The cast requires the layout's top-level element
                                                            // to be a FrameLayout.
                                                            FrameLayout root = (FrameLayout) view;
                                                            binding = new LoginBinding(root, btnLogin, etEmail, etPassword,
                                                                    tvGoRegister, loadingOverlay, lottieLoading, tvGoVistaWeb,
                                                                    tvForgotPassword, loginCard);
                                                            setContentView(root);

                                                            // All four listeners share one class and receive
                                                            // this activity; the second argument, 0 to 3, is all
                                                            // that tells them apart in this file.
                                                            binding.btnLogin.setOnClickListener(new LoginClickListener(this, 0));

                                                            binding.tvForgotPassword.setOnClickListener(new LoginClickListener(this, 1));

                                                            binding.passwordToggle.setOnClickListener(new LoginClickListener(this, 2));

                                                            binding.tvGoVistaWeb.setOnClickListener(new LoginClickListener(this, 3));
                                                            // Returning here is the only way to skip the
                                                            // exception below, and it needs every lookup to have
                                                            // succeeded.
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
        // Reached when any lookup returned null; getResourceName turns the stored id into its
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void mostrarToast(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, including a return from another activity, so the fade replays each
        // time. Alpha is reset to 0 first so the 600 ms animation always starts from invisible.
        binding.main.setAlpha(0f);
        binding.main.animate().alpha(1f).setDuration(600).start();
    }

    /**
     * Muestra u oculta la capa de carga, aplica un fade visual al formulario
     * y, al mostrarla, reproduce la animación.
     */
    public final void mostrarCarga(boolean mostrar) {
        // GONE takes the overlay out of the layout entirely instead of only hiding it.
        binding.loadingOverlay.setVisibility(mostrar ? View.VISIBLE : View.GONE);
        binding.loginCard.animate()
                .alpha(mostrar ? 1f : 0f)
                .setDuration(400)
                .start();
        // The animation is started only when showing; hiding removes the overlay but makes no call
        // to stop it.
        if (mostrar) {
            binding.lottieLoading.playAnimation();
        }
    }
}
