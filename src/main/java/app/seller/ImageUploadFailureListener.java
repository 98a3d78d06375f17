/*
 * Shows a short toast naming the failed image by its one-based position when an upload fails.
 * Variant 0 casts the fragment to PropertyEditFragment and every other variant to
 * TourFormFragment, with the same message either way.
 */
package app.seller;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;

// Notifica el error de subida de una imagen
public final class ImageUploadFailureListener implements OnFailureListener {

    /**
     * The fragment must match the variant, because onFailure casts it.
     */
    public ImageUploadFailureListener(
            int imageIndex, int variant, Fragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
        this.imageIndex = imageIndex;
    }

    @Override
    public final void onFailure(Exception e) {
        Fragment target;
        int index;
        switch (this.variant) {
            case 0:
                target = (PropertyEditFragment)this.fragment;
                index = this.imageIndex;
                x4.h_2.e(target, "this$0");
                x4.h_2.e(e, "it");
                // imageIndex is zero-based, so index 0 is reported as image 1.
                Toast.makeText(target.requireContext(), "\u274c Error al subir imagen " + (index + 1), 0).show();
                break;
            default:
                target = (TourFormFragment)this.fragment;
                index = this.imageIndex;
                x4.h_2.e(target, "this$0");
                x4.h_2.e(e, "it");
                Toast.makeText(target.requireContext(), "\u274c Error al subir imagen " + (index + 1), 0).show();
        }

    }

    public final int variant;
    public final Fragment fragment;
    public final int imageIndex;
}
