/*
 * Runs the incident report screen for the signed-in seller. onCreate checks and binds the layout
 * views, stores the user's uid in sellerId and starts a Firestore read of that uid's document in
 * the "vendedor" collection, with success and failure listeners built around this activity. Photo
 * upload, send and back clicks go to ReportarIncidenteClickListener with indexes 0 to 2. The
 * gallery flow spans two callbacks: a granted STORAGE_PERMISSION_CODE result opens an image picker
 * under PICK_IMAGE_REQUEST, and onActivityResult keeps the chosen image's Uri in imageUri.
 */
package com.lorvilix.nativos;

import app.versions.CallbackDispatcher;

import app.tours.TourCallback;

import report.ReportarIncidenteBinding;

import app.seller.FailureListener;
import app.seller.ReportarIncidenteClickListener;
import app.seller.SuccessDispatcher2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

public final class ReportarIncidenteActivity extends AppCompatActivity {
    public static int initialValue;

    public ReportarIncidenteBinding binding;

    /**
     * Matched in onRequestPermissionsResult; PICK_IMAGE_REQUEST below is matched in
     * onActivityResult.
     */
    public final int STORAGE_PERMISSION_CODE = 1001;
    public final int PICK_IMAGE_REQUEST = 1002;

    /**
     * Null until a picked image comes back. Each later pick overwrites it, and an OK result
     * without data sets it back to null.
     */
    public Uri imageUri;
    /**
     * These keep the "No disponible" text when no user is signed in; only sellerId is replaced in
     * onCreate, by the uid.
     */
    public String sellerName = "No disponible";
    public String sellerPhone = "No disponible";
    public String sellerId = "No disponible";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflar layout y comprobar las vistas requeridas
        View view = getLayoutInflater().inflate(2131492898, null, false);
        // missingId is updated before each lookup, so the exception names the first view that is
        // absent.
        int missingId = 2131296260;
        if (ViewBindings.findChildViewById(view, 2131296260) != null) {
            missingId = 2131296261;
            if (ViewBindings.findChildViewById(view, 2131296261) != null) {
                missingId = R.id.toolbarBackImage;
                if (ViewBindings.findChildViewById(view, R.id.toolbarBackImage) != null) {
                    missingId = 2131296520;
                    EditText etDescription = ViewBindings.findChildViewById(view, 2131296520);
                    if (etDescription != null) {
                        missingId = 2131296541;
                        EditText etTitle = ViewBindings.findChildViewById(view, 2131296541);
                        if (etTitle != null) {
                            missingId = 2131296680;
                            MaterialButton btnSend = ViewBindings.findChildViewById(view, 2131296680);
                            if (btnSend != null) {
                                missingId = 2131296682;
                                MaterialButton btnUploadPhoto = ViewBindings.findChildViewById(view, 2131296682);
                                if (btnUploadPhoto != null) {
                                    // The cast requires the layout's top-level element to be a
                                    // ConstraintLayout.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new ReportarIncidenteBinding(root, etDescription, etTitle, btnSend,
                                            btnUploadPhoto, 1);
                                    setContentView(root);

                                    ConstraintLayout mainLayout = (ConstraintLayout) binding.main;
                                    ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new CallbackDispatcher(12));

                                    // Obtener UID del vendedor
                                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                                    // With no signed-in user, no Firestore read is made and
                                    // sellerId keeps its default, but the click listeners are
                                    // still attached.
                                    if (currentUser != null) {
                                        String uid = currentUser.getUid();
                                        if (uid != null) {
                                            sellerId = uid;

                                            // The read is asynchronous, so its listeners run after
                                            // onCreate has returned and may fire after the user
                                            // has already tapped a button.
                                            FirebaseFirestore.getInstance()
                                                    .collection("vendedor")
                                                    .document(uid)
                                                    .get()
                                                    .addOnSuccessListener(new SuccessDispatcher2(new TourCallback(this, 8), 6))
                                                    .addOnFailureListener(new FailureListener(this, 8));
                                        }
                                    }

                                    ((MaterialButton) binding.btnUploadPhoto).setOnClickListener(new ReportarIncidenteClickListener(this, 0));

                                    ((MaterialButton) binding.btnSend).setOnClickListener(new ReportarIncidenteClickListener(this, 1));

                                    ((ImageView) findViewById(R.id.toolbarBackImage)).setOnClickListener(new ReportarIncidenteClickListener(this, 2));
                                    // Returning here is the only way to skip the exception, and it
                                    // needs every lookup to have succeeded.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED, and only the first result is checked; an empty
        // array from a cancelled request fails the length test.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length != 0 && grantResults[0] == 0) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE_REQUEST);
            return;
        }
        // Shown whenever the check above fails, including a denial or a cancelled request.
        Toast.makeText(this, "Se requiere permiso para acceder a la galería", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled pick leaves imageUri as it was.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == -1) {
            imageUri = data != null ? data.getData() : null;
        }
    }
}
