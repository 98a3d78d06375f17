/*
 * Failure listener for the tour image deletion started in DeleteTourClickListener; it decides
 * whether the Firestore document is deleted anyway. Only a StorageException carrying error code
 * -13010 goes on to TourViewHolder.deleteExperience. Every other exception is logged with its
 * message and reported by a short toast, and the document stays in place.
 */
package app.tours2;

import android.content.Context;
import android.widget.Toast;

import app.model.Tour;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.FirebaseFirestore;

public final class ImageDeleteFailureListener implements OnFailureListener {
    public final TourViewHolder holder;
    public final FirebaseFirestore db;
    public final String uid;
    public final Tour tour;
    public final Context context;

    public ImageDeleteFailureListener(TourViewHolder holder, FirebaseFirestore db, String uid, Tour tour, Context context) {
        this.holder = holder;
        this.db = db;
        this.uid = uid;
        this.tour = tour;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception exception) {
        TourViewHolder holder = this.holder;
        // A missing image does not stop the document from being deleted
        if (exception instanceof com.google.firebase.storage.StorageException) {
            // The code is read only after the type test, so an exception of any other type takes
            // the error path below.
            if (((com.google.firebase.storage.StorageException) exception).getErrorCode() == -13010) {
                (System.out).println("⚠️ La imagen ya no existe. Continuamos eliminando el documento en Firestore.");
                holder.deleteExperience(db, uid, tour, context);
                return;
            }
        }
        (System.out).println("⚠️ Error al eliminar la imagen en Firebase Storage: " + exception.getMessage());
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, "Error al eliminar imagen", 0).show();
    }
}
