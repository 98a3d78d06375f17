/*
 * Polls for e-mail verification. onCreate builds a main-thread Handler and posts a
 * VerificationPoller after five seconds. The poller reloads the user and, through CompleteHandler,
 * either opens HomeActivity or is posted again, and onDestroy removes the pending post. The two
 * buttons go through VerifyEmailClickListener with kinds 0 and 1. setLoading and showMessage are
 * public, for code outside this class.
 */
package com.lorvilix.nativos;

import app.seller.VerifyEmailClickListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;

import polling.VerificationPoller;

/**
 * Screen shown after sign-up. It checks every 5 seconds whether the address has been verified
 * (then HomeActivity opens), and lets the user resend the mail or cancel the registration.
 */
public final class VerifyEmailActivity extends AppCompatActivity {

    public static int initialValue;

    public FirebaseAuth auth;
    /**
     * Runs the verification checks; set to null when the screen is destroyed, which stops them.
     */
    public Handler handler;
    public VerificationPoller poller;
    public ProgressBar progressBar;
    public MaterialButton btnResend;
    public MaterialButton btnCancel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        auth = FirebaseAuth.getInstance();
        // Bound to the main looper, so the poller and anything it posts run on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        progressBar = findViewById(R.id.progressBar);
        btnResend = findViewById(R.id.btnResend);
        btnCancel = findViewById(R.id.btnCancel);

        // 0 resends the verification mail, 1 cancels the registration.
        btnResend.setOnClickListener(new VerifyEmailClickListener(this, 0));
        btnCancel.setOnClickListener(new VerifyEmailClickListener(this, 1));

        // One poller instance is kept so that onDestroy can remove exactly the runnable that was
        // posted; the first check waits 5000 ms.
        poller = new VerificationPoller(this);
        handler.postDelayed(poller, 5000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A pending check must not outlive the screen.
        handler.removeCallbacks(poller);
        handler = null;
    }

    public final void showToast(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast; both show a short toast with the given text.
     */
    public final void showMessage(String mensaje) {
        showToast(mensaje);
    }

    /**
     * Shows the progress bar and disables both buttons while a request runs.
     */
    public final void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the bar takes no space when idle. The buttons are enabled
        // again only by a later call with false.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        btnResend.setEnabled(!loading);
        btnCancel.setEnabled(!loading);
    }
}
