/*
 * One-argument Kotlin callback for VendorProfileFragment task results, with type picking the
 * reaction. Types 0 and 1 confirm a save with a toast, and type 1 also sets result -1 and goes
 * back. Type 2 shows a new profile image Uri, and any other type shows it, sets the progress bar
 * to View.GONE and confirms the upload.
 */
package app.seller;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import databinding.ProfileBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResultLambda extends Lambda implements Function1 {
    public final int type;
    public final VendorProfileFragment fragment;

    public ResultLambda(VendorProfileFragment vendorProfileFragment, int id) {
        super(1);
        type = id;
        this.fragment = vendorProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri imageUri;
        switch (this.type) {
            case 0:
                Void voidResult = (Void) obj;
                this.fragment.showToast("Archivo guardado correctamente");
                return Unit.INSTANCE;

            case 1:
                Void success = (Void) obj;
                this.fragment.showToast("Informaci\u00f3n actualizada");
                // The result is set before the back press so it is already in place if that press
                // finishes the activity.
                this.fragment.requireActivity().setResult(-1);
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;

            case 2:
                imageUri = (Uri) obj;
                // Glide loads the image center-cropped into profileImage. binding must be set, or
                // the call throws before anything is shown.
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.fragment.requireContext()).load(imageUri).centerCrop();
                ProfileBinding imageBinding = this.fragment.binding;
                if (imageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestBuilder.into(imageBinding.profileImage);
                return Unit.INSTANCE;

            default:
                imageUri = (Uri) obj;
                RequestBuilder updateRequest = (RequestBuilder) Glide.with(this.fragment.requireContext()).load(imageUri).centerCrop();
                ProfileBinding updateBinding = this.fragment.binding;
                if (updateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                updateRequest.into(updateBinding.profileImage);
                ProfileBinding progressBinding = this.fragment.binding;
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                progressBinding.progressBar.setVisibility(View.GONE);
                this.fragment.showToast("Foto de perfil actualizada");
                // Every branch returns Unit.INSTANCE, which is what Function1 callers receive when
                // there is no result.
                return Unit.INSTANCE;
        }
    }
}
