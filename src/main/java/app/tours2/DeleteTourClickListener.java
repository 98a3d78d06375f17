package app.tours2;

import android.content.Context;
import android.content.DialogInterface;

import app.model.Tour;
import app.seller.SuccessForwarder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Confirming the dialog deletes the tour's image first. The Firestore document is deleted only
 * from the success or failure handler of that image deletion, or directly here for a tour
 * without images (no storage reference).
 */
public final class DeleteTourClickListener implements android.content.DialogInterface.OnClickListener {
    public final com.google.firebase.storage.f storageRef;
    public final String imagePath;
    public final TourViewHolder holder;
    public final FirebaseFirestore db;
    public final String uid;
    public final Tour tour;
    public final Context context;
    
    public DeleteTourClickListener(com.google.firebase.storage.f storageRef, String imagePath, TourViewHolder holder, FirebaseFirestore db, String uid, Tour tour, Context context) {
        this.storageRef = storageRef;
        this.imagePath = imagePath;
        this.holder = holder;
        this.db = db;
        this.uid = uid;
        this.tour = tour;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TourViewHolder holder = this.holder;
        if (storageRef == null) {
            holder.deleteExperience(db, uid, tour, context);
            return;
        }
        // Deletes the stored image on the storage executor
        Task task = storageRef.delete();
        // The work is scheduled before the listeners below are attached; a Task still delivers its
        // result to listeners added after it completes.
        // On success the document is deleted. On failure, the failure listener decides whether to
        // delete it anyway.
        task.addOnSuccessListener(new SuccessForwarder(new DeleteSuccessLambda(imagePath, holder, db, uid, tour, context), 3)).addOnFailureListener(new ImageDeleteFailureListener(holder, db, uid, tour, context));
    }
}
