/*
 * Handles failed Firebase tasks for a ProfileFragment, with the kind number choosing which failure
 * is handled. Kind 0 logs an image lookup failure and, while the fragment is still attached, loads
 * a bundled drawable into the profile image with Glide. Every other kind logs a query failure and
 * writes an error label and a zero rating into the fragment's binding.
 */
package app.seller.profile;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.OnFailureListener;

import x4.h_2;

public final class LoadErrorListener implements OnFailureListener {

    public final int kind;

    public final ProfileFragment fragment;

    public LoadErrorListener(ProfileFragment fragment, int i) {

        this.kind = i;

        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exception) {

        switch (this.kind) {

            case 0:

                h_2.e(exception, "exception");

                Log.e("FirebaseStorage", "Error al obtener imagen de perfil", exception);

                ProfileFragment targetFragment = this.fragment;

                // A failure can arrive after the user has left the screen, and requireContext
                // throws once the fragment is detached, so the fallback image is only loaded while
                // fragment, view and activity are all present.
                if (targetFragment.isAdded() && targetFragment.getView() != null && targetFragment.getActivity() != null) {

                    // Shows the default profile drawable instead
                    RequestManager requestManager = com.bumptech.glide.Glide.with(targetFragment.requireContext());

                    Integer fallbackImage = 2131230939;

                    RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();

                    // centerCrop matches the success path in ProfileDataHandler, so the fallback
                    // fills the image view the same way a loaded photo would.
                    RequestBuilder<Drawable> fallbackRequest = requestBuilder.load(fallbackImage).centerCrop();

                    fallbackRequest.into(targetFragment.binding.profileImage);

                }

                break;

            default:

                ProfileFragment currentFragment = this.fragment;

                h_2.e(currentFragment, "this$0");

                h_2.e(exception, "exception");

                Log.e("Firestore", "Error en consulta a Firestore", exception);

                ProfileFragment profileFragment = currentFragment;

                profileFragment.binding.nameText.setText("Error al cargar datos");

                // A zero rating empties the bar, so no earlier value stays visible next to the
                // error label.
                profileFragment.binding.ratingBar.setRating(0.0f);

                break;

        }

    }

}
