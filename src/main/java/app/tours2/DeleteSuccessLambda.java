/*
 * Kotlin one-argument function that DeleteTourClickListener wraps in a SuccessForwarder as the
 * success listener of the image deletion task. When called, it logs the deleted image path and
 * then deletes the tour's Firestore entry through TourViewHolder.deleteExperience, so on this path
 * the document is removed only after its image.
 */
package app.tours2;

import android.content.Context;

import app.model.Tour;

import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DeleteSuccessLambda extends Lambda implements Function1 {
    public final String imagePath;
    public final TourViewHolder holder;
    public final FirebaseFirestore db;
    public final String uid;
    public final Tour tour;
    public final Context context;

    public DeleteSuccessLambda(String imagePath, TourViewHolder holder, FirebaseFirestore db, String uid, Tour tour, Context context) {
        super(1);
        this.imagePath = imagePath;
        this.holder = holder;
        this.db = db;
        this.uid = uid;
        this.tour = tour;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Void ignored = (Void) obj;
        (System.out).println("✅ Imagen eliminada correctamente: " + imagePath);
        holder.deleteExperience(db, uid, tour, context);
        return Unit.INSTANCE;
    }
}
