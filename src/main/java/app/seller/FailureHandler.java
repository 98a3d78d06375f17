/*
 * Failure listener for VendorProfileFragment tasks. Types 0 to 2 each show a fixed error toast,
 * and type 3 also changes the progress bar's visibility before its toast. Any other type puts a
 * fixed drawable resource in profileImage and shows no message.
 */
package app.seller;

import com.google.android.gms.tasks.OnFailureListener;

import databinding.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FailureHandler implements OnFailureListener {
    public final int type;
    public final VendorProfileFragment fragment;

    public FailureHandler(VendorProfileFragment fragment, int id) {
        type = id;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        // The exception is only null-checked and its message is never shown, so every failure of
        // one type looks the same to the user.
        switch (this.type) {
            case 0:
                VendorProfileFragment agencyFragment = this.fragment;
                Intrinsics.checkNotNullParameter(agencyFragment, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                agencyFragment.showToast("Error al obtener el nombre");
                return;

            case 1:
                VendorProfileFragment uploadFragment = this.fragment;
                Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                uploadFragment.showToast("Error al subir la imagen");
                return;

            case 2:
                VendorProfileFragment firestoreFragment = this.fragment;
                Intrinsics.checkNotNullParameter(firestoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                firestoreFragment.showToast("Error al actualizar Firestore");
                return;

            case 3:
                VendorProfileFragment imageFragment = this.fragment;
                Intrinsics.checkNotNullParameter(imageFragment, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                ProfileBinding imageBinding = imageFragment.binding;
                // binding must be set. Otherwise this call throws
                // UninitializedPropertyAccessException and no toast appears.
                if (imageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageBinding.progressBar.setVisibility(8);
                imageFragment.showToast("\u274c Error al subir la foto de perfil");
                return;

            default:
                VendorProfileFragment profileFragment = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                ProfileBinding profileBinding = profileFragment.binding;
                if (profileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Any type above 3 ends here. Instead of a toast, the image view gets a fixed
                // drawable, so a failed image step still leaves a picture in place.
                profileBinding.profileImage.setImageResource(2131231015);
                return;
        }
    }
}
