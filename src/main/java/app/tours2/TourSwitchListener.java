/*
 * Change listener for a tour card's availability switch. Each toggle writes the new value to the
 * "activo" field of the document reached by chaining "tours", the signed-in user's id,
 * "experiencias" and tour.id. Success runs ActivationToastLambda; failure runs
 * SwitchRevertListener, which flips the switch back.
 */
package app.tours2;

import com.google.firebase.auth.FirebaseUser;

import S2.d_2;

import app.model.Tour;
import app.seller.SuccessForwarder;

import android.widget.CompoundButton;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

public final class TourSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Tour tour;
    public final TourViewHolder holder;

    public TourSwitchListener(Tour tour, TourViewHolder holder) {
        this.tour = tour;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TourViewHolder holder = this.holder;
        // Changes made by SwitchRevertListener are skipped. With no signed-in user or a null id,
        // the method also returns without writing, and the switch stays as toggled.
        if (holder.reverting) return;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        if (user == null) return;

        String uid = ((d_2) user).b.a;
        if (uid == null) return;

        (FirebaseFirestore.b().a("tours").j(uid).a("experiencias").j(tour.id).update("activo", isChecked)).addOnSuccessListener(new SuccessForwarder(new ActivationToastLambda(holder, isChecked), 1)).addOnFailureListener(new SwitchRevertListener(holder, isChecked));
    }
}
