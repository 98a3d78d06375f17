/*
 * Click handler for TourFormFragment, where action chooses the behavior. Action 0 opens a 24-hour
 * time picker at the current time. Action 1 checks the gallery read permission for the running
 * Android version, then either requests it or launches a multi-image picker. Action 2 performs
 * back navigation. Any other value validates the form and updates the Tour passed in the "tour"
 * argument. With no newly picked images it calls saveTour at once. Otherwise it starts one
 * Firebase Storage upload per image, whose callbacks share a URL list and a counter. Before either
 * save path, the loading overlay is shown and the save button is disabled.
 */
package app.seller;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import B.UiUtilsKt;
import V3.TourFormBinding;
import app.model.Tour;
import kotlin.jvm.internal.Ref;
import com.google.firebase.auth.FirebaseUser;

public final class TourActionListener implements View.OnClickListener {
    public final TourFormFragment fragment;
    /**
     * 0 is the time picker, 1 image picking, 2 back navigation, and any other value submits the
     * form.
     */
    public final int action;

    public TourActionListener(TourFormFragment tourFormFragment, int action) {
        this.action = action;
        this.fragment = tourFormFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        switch (this.action) {
            case 0:
                Calendar instance = Calendar.getInstance();
                int hour = instance.get(Calendar.HOUR_OF_DAY);
                int minute = instance.get(Calendar.MINUTE);
                // Starts at the current hour and minute, and true selects 24-hour format. The
                // chosen time goes to TimeSetListener built with 1.
                new TimePickerDialog(this.fragment.requireContext(), new TimeSetListener(this.fragment, 1), hour, minute, true).show();
                return;
            case 1:
                // From API 33, Android reads images with READ_MEDIA_IMAGES instead of
                // READ_EXTERNAL_STORAGE, so the permission asked for depends on the running
                // version.
                if (Build.VERSION.SDK_INT >= 33) {
                    str = "android.permission.READ_MEDIA_IMAGES";
                } else {
                    str = "android.permission.READ_EXTERNAL_STORAGE";
                }
                TourFormFragment tourFormFragment = this.fragment;
                // 0 is PackageManager.PERMISSION_GRANTED. If the permission is not granted, this
                // click does not open the picker; the request result arrives in the fragment's
                // permission callback with REQUEST_GALLERY_PERMISSION.
                if (androidx.core.content.ContextCompat.checkSelfPermission(tourFormFragment.requireContext(), str) != 0) {
                    tourFormFragment.requestPermissions(new String[]{str}, tourFormFragment.REQUEST_GALLERY_PERMISSION);
                } else {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    // Lets the user pick several images in one go; the launcher's result handling
                    // is in the fragment.
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    tourFormFragment.pickImageLauncher.launch(intent);
                }
                return;
            case 2:
                TourFormFragment closingFragment = this.fragment;
                x4.h_2.e(closingFragment, "this$0");
                // Goes through the activity's back dispatcher, so any registered back callbacks
                // still run.
                closingFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ArrayList selectedImages = this.fragment.selectedImages;
                TourFormBinding nameBinding = this.fragment.binding;
                x4.h_2.b(nameBinding);
                String nameText = UiUtilsKt.trimmedText((EditText) nameBinding.nameInput);
                TourFormBinding descriptionBinding = this.fragment.binding;
                x4.h_2.b(descriptionBinding);
                String descriptionText = UiUtilsKt.trimmedText((EditText) descriptionBinding.descriptionInput);
                TourFormBinding locationBinding = this.fragment.binding;
                x4.h_2.b(locationBinding);
                String locationText = StringsKt.trim(((AutoCompleteTextView) locationBinding.locationInput).getText().toString()).toString();
                TourFormBinding priceBinding = this.fragment.binding;
                x4.h_2.b(priceBinding);
                String priceText = UiUtilsKt.trimmedText((EditText) priceBinding.priceInput);
                TourFormBinding dateBinding = this.fragment.binding;
                x4.h_2.b(dateBinding);
                String dateText = UiUtilsKt.trimmedText((EditText) dateBinding.durationInput);
                TourFormBinding timeBinding = this.fragment.binding;
                x4.h_2.b(timeBinding);
                String timeText = UiUtilsKt.trimmedText((EditText) timeBinding.startTimeInput);
                TourFormBinding capacityBinding = this.fragment.binding;
                x4.h_2.b(capacityBinding);
                String capacityText = UiUtilsKt.trimmedText((EditText) capacityBinding.quotaInput);
                // Every field is trimmed first, so whitespace-only input counts as empty. Example:
                // a name of "   " becomes "" and the form is rejected.
                boolean hasEmptyField = nameText.length() == 0 || descriptionText.length() == 0 || locationText.length() == 0 || priceText.length() == 0 || dateText.length() == 0 || timeText.length() == 0 || capacityText.length() == 0;
                TourFormFragment form = this.fragment;
                if (hasEmptyField) {
                    Toast.makeText(form.requireContext(), "Completa todos los campos", 0).show();
                    return;
                }
                // Example: price "150.5" and quota "10" both parse. Quota "10.5" or price "abc"
                // gives null, which leads to the numeric-fields toast at the end.
                Double price = StringsKt.toDoubleOrNull(priceText);
                Integer capacity = StringsKt.toIntOrNull(capacityText);
                if (price != null && capacity != null) {
                    Bundle arguments = form.getArguments();
                    Object tourArgument = arguments != null ? arguments.getSerializable("tour") : null;
                    Tour tour = tourArgument instanceof Tour ? (Tour) tourArgument : null;
                    List emptyImages = CollectionsKt.emptyList();
                    // Images already stored on the tour count toward the at-least-one-image rule,
                    // so an edit need not pick new pictures.
                    List existingImages = tour != null ? tour.imageUrls : emptyImages;
                    if (selectedImages.isEmpty() && existingImages.isEmpty()) {
                        Toast.makeText(form.requireContext(), "Selecciona al menos una imagen", 0).show();
                        return;
                    }
                    Bundle updateArguments = form.getArguments();
                    Object updateArgument = updateArguments != null ? updateArguments.getSerializable("tour") : null;
                    // The argument is read again here. With no Tour argument, the click returns
                    // after validation without feedback, so only an existing tour can be saved.
                    Tour tourToUpdate = updateArgument instanceof Tour ? (Tour) updateArgument : null;
                    if (tourToUpdate == null) {
                        return;
                    }
                    String tourId = tourToUpdate.id;
                    // No new images: the loading state is set and saveTour is called with an empty
                    // list instead of uploading.
                    if (selectedImages.isEmpty()) {
                        TourFormBinding overlayBinding = form.binding;
                        x4.h_2.b(overlayBinding);
                        ((FrameLayout) overlayBinding.loadingOverlay).setVisibility(0);
                        TourFormBinding animationBinding = form.binding;
                        x4.h_2.b(animationBinding);
                        ((LottieAnimationView) animationBinding.loadingAnimation).playAnimation();
                        TourFormBinding buttonBinding = form.binding;
                        x4.h_2.b(buttonBinding);
                        ((MaterialButton) buttonBinding.saveButton).setEnabled(false);
                        form.saveTour(tourId, emptyImages);
                        return;
                    }
                    TourFormBinding overlayBinding = form.binding;
                    x4.h_2.b(overlayBinding);
                    ((FrameLayout) overlayBinding.loadingOverlay).setVisibility(0);
                    TourFormBinding animationBinding = form.binding;
                    x4.h_2.b(animationBinding);
                    ((LottieAnimationView) animationBinding.loadingAnimation).playAnimation();
                    TourFormBinding buttonBinding = form.binding;
                    x4.h_2.b(buttonBinding);
                    ((MaterialButton) buttonBinding.saveButton).setEnabled(false);
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    // With no signed-in user or a null id, an empty string is used, which gives
                    // paths like tours//<tourId>/img_1.jpg.
                    if (currentUser == null || (str = ((S2.d_2) currentUser).b.a) == null) {
                        str = "";
                    }
                    Bundle uploadArguments = form.getArguments();
                    Object uploadArgument = uploadArguments != null ? uploadArguments.getSerializable("tour") : null;
                    Tour uploadTour = uploadArgument instanceof Tour ? (Tour) uploadArgument : null;
                    if (uploadTour == null) {
                        return;
                    }
                    String uploadTourId = uploadTour.id;
                    // Both objects are shared by every upload success callback created in the loop
                    // below, so each callback works with the same list and count.
                    ArrayList uploadedUrls = new ArrayList();
                    Ref.IntRef uploadedCount = new Ref.IntRef();
                    Iterator it = selectedImages.iterator();
                    int index = 0;
                    // Each selected image goes to tours/<uid>/<tourId>/img_<n>.jpg
                    while (it.hasNext()) {
                        Object next = it.next();
                        // File numbers are 1-based, so the first image is img_1.jpg. index stays
                        // 0-based and is passed to the failure listener.
                        int position = index + 1;
                        // index can only be negative after int overflow; in that case the Kotlin
                        // helper throws instead of uploading.
                        if (index >= 0) {
                            Uri uri = (Uri) next;
                            com.google.firebase.storage.f reference = com.google.firebase.storage.c_2.a().c().a("tours/" + str + "/" + uploadTourId + "/" + UiUtilsKt.concat("img_", position, ".jpg"));
                            // putFile starts each upload without waiting for the previous one, so
                            // completions can arrive in any order.
                            com.google.firebase.storage.UploadTask uploadTask = reference.putFile(uri);
                            // Each success callback receives this image's storage reference, the
                            // shared list and counter, the fragment and the tour id.
                            uploadTask.addOnSuccessListener(new SuccessDispatcher(new FirestoreResultAction(reference, uploadedUrls, uploadedCount, form, uploadTourId, 1), 8));
                            uploadTask.addOnFailureListener(new ImageUploadFailureListener(index, 1, form));
                            index = position;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    return;
                }
                // Reached when the price or the quota fails to parse.
                Toast.makeText(form.requireContext(), "Precio y cupo deben ser num\u00e9ricos", 0).show();
                return;
        }
    }
}
