/*
 * RecyclerView holder for one tour card, keeping the item's view binding and the adapter it
 * belongs to. deleteExperience is the shared last step of tour deletion: DeleteTourClickListener
 * calls it directly for a tour with no storage reference, and the image deletion's success and
 * failure handlers call it after the image step.
 */
package app.tours2;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TourItemBinding;
import app.model.Tour;
import app.seller.CardSelectedCallback;
import app.seller.FailureListener;
import app.seller.MultiViewAdapter;
import app.seller.SuccessForwarder;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

public final class TourViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter adapter;

    public final TourItemBinding binding;

    /** True while SwitchRevertListener puts the switch back; TourSwitchListener then writes nothing. */
    public boolean reverting;

    public TourViewHolder(MultiViewAdapter adapter, TourItemBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void deleteExperience(FirebaseFirestore db, String uid, Tour tour, Context context) {
        // Builds the same chain of "tours", uid, "experiencias" and tour.id that
        // TourSwitchListener writes to. The adapter goes to the success callback together with the
        // tour and context.
        Task task = db.a("tours").j(uid).a("experiencias").j(tour.id).b();
        task.addOnSuccessListener(new SuccessForwarder(new CardSelectedCallback(tour, context, adapter, 8), 2)).addOnFailureListener(new FailureListener(context, 12));
    }
}
