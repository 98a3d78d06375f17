/*
 * Handles clicks on the experience form, choosing the action from kind. Kinds 0 and 1 open the
 * gallery unless five images are already selected. Kind 2 opens a 24-hour time picker that starts
 * at the current time, and TimeSetListener kind 0 writes the picked time into the start-time
 * field. Kind 3 checks every required text field and requires at least one image; only if all pass
 * does it show the loading overlay, disable the submit button and upload each image. Each upload
 * success goes to FirestoreResultAction, which shares one URL list and one counter with the
 * others; each failure goes to ImageUploadFailureListener.
 */
package app.seller;

import android.app.TimePickerDialog;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.f;
import com.google.firebase.storage.UploadTask;

import com.google.firebase.auth.FirebaseUser;
import kotlin.collections.CollectionsKt;
import app.databinding.ExperienceFormBinding;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import B.UiUtilsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

public final class FormClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 are form actions and any other value navigates back.
     */
    public final int kind;
    public final PropertyEditFragment owner;

    public FormClickListener(PropertyEditFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                final PropertyEditFragment fragment = owner;
                // The limit is 5, so with exactly five images the toast shows and the gallery
                // stays closed.
                if (fragment.selectedImages.size() >= 5) {
                    Toast.makeText(fragment.requireContext(), "Ya tienes 5 fotos seleccionadas", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.openGallery();
                }
                return;
            }
            case 1: {
                // Same behaviour as kind 0, which lets two different views share the gallery
                // action.
                final PropertyEditFragment fragment = owner;
                if (fragment.selectedImages.size() >= 5) {
                    Toast.makeText(fragment.requireContext(), "Ya tienes 5 fotos seleccionadas", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.openGallery();
                }
                return;
            }
            case 2: {
                final PropertyEditFragment fragment = owner;

                // The dialog opens at the device's current hour and minute.
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                // The last argument picks the 24-hour layout, which matches the HH:mm text that
                // TimeSetListener writes.
                TimePickerDialog timePickerDialog = new TimePickerDialog(
                        fragment.requireContext(),
                        new TimeSetListener(fragment,0),
                        hour, minute, true
                );

                timePickerDialog.show();
                return;
            }
            case 3: {
                final PropertyEditFragment fragment = owner;

                ArrayList<Uri> selectedImages = fragment.selectedImages;
                // cleared by validateNotEmpty when a field is empty
                Ref.BooleanRef isValid = new Ref.BooleanRef();
                isValid.element = true;

                // The binding is read again and null-checked before every access; an unset binding
                // throws UninitializedPropertyAccessException naming "binding".
                ExperienceFormBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String nombre = ((EditText)binding.editName).getText().toString();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // There is no early return, so every field is checked even after one fails, and
                // the shared flag is only read after the last check.
                PropertyEditFragment.validateNotEmpty(isValid, nombre, (EditText) binding.editName, "El nombre es obligatorio");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String descripcion = ((EditText)binding.editDescription).getText().toString();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PropertyEditFragment.validateNotEmpty(isValid, descripcion, (EditText) binding.editDescription, "La descripción es obligatoria");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String ubicacion = ((AutoCompleteTextView)binding.locationInput).getText().toString();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PropertyEditFragment.validateNotEmpty(isValid, ubicacion, (AutoCompleteTextView) binding.locationInput, "La ubicación es obligatoria");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String duracion = ((EditText)binding.editDuration).getText().toString();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PropertyEditFragment.validateNotEmpty(isValid, duracion, (EditText) binding.editDuration, "La duración es obligatoria");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String inicio = ((EditText)binding.editStartTime).getText().toString();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PropertyEditFragment.validateNotEmpty(isValid, inicio, (EditText) binding.editStartTime, "La hora de inicio es obligatoria");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String precio = ((EditText)binding.editPrice).getText().toString();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PropertyEditFragment.validateNotEmpty(isValid, precio, (EditText) binding.editPrice, "El precio es obligatorio");

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String cupo = ((EditText)binding.editCapacity).getText().toString();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PropertyEditFragment.validateNotEmpty(isValid, cupo, (EditText) binding.editCapacity, "El cupo es obligatorio");

                // The image check comes after the text checks, so this toast can appear alongside
                // the field errors.
                if (selectedImages.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "Por favor, selecciona al menos una imagen", Toast.LENGTH_SHORT).show();
                    isValid.element = false;
                }

                // A false flag means nothing is uploaded and the overlay and button stay as they
                // were.
                if (isValid.element) {

                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) binding.loadingOverlay).setVisibility(View.VISIBLE);

                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) binding.loadingAnimation).playAnimation();

                    // Disabling the button means a second tap cannot start another set of uploads
                    // while this one runs.
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) binding.submitButton).setEnabled(false);

                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    String uid;
                    // If no user is signed in, or the user has no uid, the uid becomes an empty
                    // string, which then goes into the storage path.
                    if (user == null || (uid = ((FirebaseUser) user).getUid()) == null) {
                        uid = "";
                    }

                    // A fresh random id for each submission keeps the files of separate
                    // submissions in separate folders.
                    String tourId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(tourId, "toString(...)");

                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringsKt.trim(((EditText)binding.editName).getText().toString()).toString();

                    // Every upload callback gets this same URL list and counter; both start empty
                    // or at zero and are only changed from the callbacks.
                    ArrayList downloadUrls = new ArrayList<>();
                    int lastIndex = 0;
                    Ref.IntRef subiendo = new Ref.IntRef();

                    for (Uri imagenUri : selectedImages) {
                        // index is zero-based and lastIndex is one ahead of it, so the first image
                        // is named from 1 while its failure listener gets 0.
                        int index = lastIndex;
                        lastIndex = index + 1;

                        // The index can only be negative after the int counter overflows, and in
                        // that case the loop throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();

                            throw null;
                        }

                        // The path is tours/<uid>/<tourId>/ followed by a name built from "img_",
                        // the one-based position and ".jpg".
                        f fotoRef =
                                fragment.storageReference.a("tours/" + uid + "/" + tourId + "/" + UiUtilsKt.concat("img_", lastIndex, ".jpg"));
                        UploadTask uploadTask = fotoRef.putFile(imagenUri);
                        // All uploads start one after another without waiting, so their success
                        // callbacks can arrive in any order; SuccessDispatcher selector 0 hands
                        // each result to FirestoreResultAction.
                        uploadTask.addOnSuccessListener(new SuccessDispatcher(new FirestoreResultAction(fotoRef,downloadUrls,subiendo,fragment,tourId,0), 0));
                        // The failure listener gets the zero-based position of the image that
                        // failed.
                        uploadTask.addOnFailureListener(new ImageUploadFailureListener(index,0, fragment));
                    }
                }
                return;
            }
            default: {
                final Fragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sends the same back event as the system button.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }

}
