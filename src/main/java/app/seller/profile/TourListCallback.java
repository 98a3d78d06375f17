/*
 * Handles the results of ToursFragment's Firestore reads as a one-argument function whose kind
 * selects the branch. Kind 0, which ToursFragment attaches to its experiences query, receives a
 * QuerySnapshot, rebuilds the fragment's tours list from each document with defaults for absent
 * fields, toggles the empty message and tells the adapter to redraw. Any other kind receives one
 * DocumentSnapshot and reads its cuentaVerificada flag to either show a validation dialog or pass
 * a new PropertyEditFragment and R.id.fragmentContainerView to an a_2 built on the parent
 * FragmentManager.
 */
package app.seller.profile;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilix.nativos.R;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.Tour;

import shared.SharedBinding;

import app.seller.PropertyEditFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TourListCallback extends Lambda implements Function1 {
    public final int kind;
    public final ToursFragment fragment;

    public TourListCallback(ToursFragment toursFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = toursFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ToursFragment toursFragment = this.fragment;
        switch (this.kind) {
            case 0:
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                ArrayList arrayList = toursFragment.tours;
                // The list is cleared before filling, so each delivered snapshot replaces the
                // previous tours instead of appending to them.
                arrayList.clear();
                // A null snapshot throws NullPointerException here instead of failing inside the
                // loop.
                Intrinsics.checkNotNull(snapshot);
                Iterator iterator = snapshot.iterator();
                while (iterator.hasNext()) {
                    DocumentSnapshot doc = (QueryDocumentSnapshot) iterator.next();
                    // A missing field comes back from getString as null and is replaced by an
                    // empty string, so the Tour never gets null for its text fields.
                    String idTour = doc.getString("idTour");
                    if (idTour == null) {
                        idTour = "";
                    }
                    String name = doc.getString("nombre");
                    if (name == null) {
                        name = "";
                    }
                    String description = doc.getString("descripcion");
                    if (description == null) {
                        description = "";
                    }
                    String location = doc.getString("ubicacion");
                    if (location == null) {
                        location = "";
                    }
                    Number price = doc.getDouble("precio");
                    // A missing precio becomes 0.0.
                    double priceValue = price != null ? price.doubleValue() : 0.0d;
                    String duration = doc.getString("duracion");
                    if (duration == null) {
                        duration = "";
                    }
                    String startTime = doc.getString("horaInicio");
                    if (startTime == null) {
                        startTime = "";
                    }
                    String sellerId = doc.getString("vendedorId");
                    if (sellerId == null) {
                        sellerId = "";
                    }
                    String sellerName = doc.getString("nombreVendedor");
                    if (sellerName == null) {
                        sellerName = "";
                    }
                    // cupo is read as any Number: a stored 12 or 12.7 both end up as 12 after
                    // longValue and the int cast, a missing value becomes 0, and a value beyond
                    // the int range wraps in the cast.
                    Number capacity = (Number) doc.get("cupo", Number.class);
                    Long capacityValue = capacity != null ? Long.valueOf(capacity.longValue()) : null;
                    Object images = doc.get("imagenes");
                    // Anything stored under imagenes that is not a List, including a missing
                    // field, becomes an empty list; the elements themselves are not checked.
                    List list = images instanceof List ? (List) images : null;
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    Boolean active = (Boolean) doc.get("activo", Boolean.class);
                    // A document with no activo value is kept as active.
                    if (active == null) {
                        active = Boolean.TRUE;
                    }
                    arrayList.add(new Tour(idTour, name, description, location, priceValue, duration, startTime, sellerId, sellerName, capacityValue != null ? (int) capacityValue.longValue() : 0, list, active));
                }
                // After the loop the empty message is shown (visibility 0) only when no document
                // was read and hidden (8) whenever at least one tour was added; binding must
                // already be set.
                SharedBinding sharedBinding = toursFragment.binding;
                if (sharedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) sharedBinding.emptyText).setVisibility(arrayList.isEmpty() ? 0 : 8);
                RecyclerView.Adapter adapter = toursFragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter must already be set, which onViewCreated ensures by creating it
                // before starting the query.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                Boolean verified = (Boolean) ((DocumentSnapshot) obj).get("cuentaVerificada", Boolean.class);
                // A missing or null cuentaVerificada counts as false, so such an account gets the
                // validation dialog.
                boolean booleanValue = verified != null ? verified.booleanValue() : false;
                if (!booleanValue) {
                    toursFragment.showAlertDialog("Validación requerida", "Sentimos el bochornoso momento, antes de agregar una experiencia tu cuenta debe ser validada por Ejemplia.", "Entendido", null);
                } else {
                    FragmentManager parentFragmentManager = toursFragment.getParentFragmentManager();
                    a_2 transaction = new a_2(parentFragmentManager);
                    transaction.i(new PropertyEditFragment(), R.id.fragmentContainerView);
                    transaction.c();
                    transaction.e(false);
                }
                return Unit.INSTANCE;
        }
    }
}
