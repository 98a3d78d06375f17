package app.seller;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.tours.TourCallback;
import model.ConversationSummary;
import app.model.ClientReservation;
import app.model.ReservationSummary;
import app.model.Tour;
import app.tours2.DeleteTourClickListener;
import app.tours2.TourViewHolder;

import java.io.UnsupportedEncodingException;
import com.google.firebase.auth.FirebaseUser;

/**
 * Handles row clicks for `MultiViewAdapter` lists (types 0–2) and the tour delete button (any
 * other type). `owner` and `item` are cast back according to `type`.
 */
public final class ItemClickListener implements View.OnClickListener {

    // Selects which kind of item this listener handles
    public final int type;

    /**
     * The adapter for types 0–2, or the `TourViewHolder` for the delete case.
     */
    public final Object owner;
    /**
     * The bound row model, whose class matches `type`.
     */
    public final Object item;

    public ItemClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.owner;
                ConversationSummary summary = (ConversationSummary) this.item;
                // The cast holds only when the adapter was built by the constructor that stores
                // this listener type. Type 0 pairs with the `ConversationsLambda` constructor,
                // type 1 with `TourCallback` and type 2 with `TourControlAction`.
                ConversationsLambda listener = (ConversationsLambda) multiViewAdapter.listener;
                listener.invoke(summary);
                break;
            case 1:
                MultiViewAdapter adapter = (MultiViewAdapter) this.owner;
                ReservationSummary summary2 = (ReservationSummary) this.item;
                TourCallback callback = (TourCallback) adapter.listener;
                callback.invoke(summary2);
                break;
            case 2:
                MultiViewAdapter multiViewAdapter2 = (MultiViewAdapter) this.owner;
                ClientReservation experience = (ClientReservation) this.item;
                TourControlAction action = (TourControlAction) multiViewAdapter2.listener;
                action.invoke(experience);
                break;
            default:
                TourViewHolder holder = (TourViewHolder) this.owner;
                Tour tour = (Tour) this.item;
                x4.h_2.e(holder, "this$0");
                final Context context = ((CardView) holder.binding.root).getContext();
                x4.h_2.d(context, "getContext(...)");
                final FirebaseFirestore db = FirebaseFirestore.b();
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // With no signed-in user the id falls back to an empty string, so the dialog and
                // `DeleteTourClickListener` still get a non-null value.
                String userId = currentUser != null ? ((S2.d_2) currentUser).b.a : null;
                if (userId == null) {
                    userId = "";
                }
                // Yields null when the tour has no image URLs.
                final String firstImageUrl = (String) kotlin.collections.CollectionsKt.firstOrNull(tour.imageUrl);
                // A null result skips the storage reference; the same confirmation then deletes
                // only the document.
                com.google.firebase.storage.f refFromPath = null;
                if (firstImageUrl != null) {
                    com.google.firebase.storage.c_2 storage = com.google.firebase.storage.c_2.a();
                    // An empty URL throws `IllegalArgumentException` here, before any storage
                    // reference is made and before the dialog appears.
                    com.google.android.gms.common.internal.Preconditions.checkArgument(!TextUtils.isEmpty(firstImageUrl),
                            "location must not be null or empty");
                    try {
                        // Declares the checked exception so the handler below compiles
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        refFromPath = storage.getReferenceFromUrl(firstImageUrl);
                    } catch (UnsupportedEncodingException e2) {
                        Log.e("FirebaseStorage", "Unable to parse location:" + firstImageUrl, e2);
                        // A URL that cannot be parsed also ends in `IllegalArgumentException`, so
                        // no confirmation dialog is shown for that tour.
                        throw new IllegalArgumentException("The storage Uri could not be parsed.");
                    }
                }
                // Nothing is deleted until the user confirms. The positive button gets the storage
                // reference (possibly null), the image URL, Firestore, the user id and the tour.
                // The negative button has a null listener, so it only dismisses the dialog.
                new AlertDialog.Builder(context).setTitle("Eliminar experiencia").setMessage("\u00bfSeguro que quieres eliminar \"" + tour.title + "\"? Esta acci\u00f3n no se puede deshacer.").setPositiveButton("Eliminar", new DeleteTourClickListener(refFromPath, firstImageUrl, holder, db, userId, tour, context)).setNegativeButton("Cancelar", null).show();
                break;
        }
    }
}
