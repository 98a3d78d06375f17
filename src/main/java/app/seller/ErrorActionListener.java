/*
 * Failure callback for tasks started by TourFormFragment, where action picks the response. Action
 * 0, a failed tour update, shows an error toast and reverses the loading state so the user can
 * save again. Any other value only shows a toast that the location search failed;
 * PlacesTextWatcher uses 1.
 */
package app.seller;

import android.widget.FrameLayout;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.button.MaterialButton;

import V3.TourFormBinding;

public final class ErrorActionListener implements OnFailureListener {

    public final int action;
    public final TourFormFragment fragment;

    public ErrorActionListener(TourFormFragment tourFormFragment, int action) {
        this.action = action;
        this.fragment = tourFormFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.action) {
            case 0:
                x4.h_2.e(this.fragment, "this$0");
                x4.h_2.e(exc, "it");
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.fragment.requireContext(), "\u274c Error al actualizar el tour", 0).show();
                TourFormBinding animationBinding = this.fragment.binding;
                // The fragment's view binding must still be set when the failure arrives, because
                // each access is asserted non-null.
                x4.h_2.b(animationBinding);
                ((LottieAnimationView) animationBinding.loadingAnimation).cancelAnimation();
                TourFormBinding overlayBinding = this.fragment.binding;
                x4.h_2.b(overlayBinding);
                ((FrameLayout) overlayBinding.loadingOverlay).setVisibility(8);
                TourFormBinding buttonBinding = this.fragment.binding;
                x4.h_2.b(buttonBinding);
                ((MaterialButton) buttonBinding.saveButton).setEnabled(true);
                return;
            default:
                x4.h_2.e(this.fragment, "this$0");
                x4.h_2.e(exc, "it");
                Toast.makeText(this.fragment.requireContext(), "Error al buscar ubicaciones", 0).show();
                return;
        }
    }
}
