/*
 * One Kotlin function object serves as a success callback in several Firebase chains. Its mode
 * picks the branch, and the loosely typed fields source, items, counter, owner and text hold
 * different values in each branch. Modes 0 and 1 start a call on a storage reference and pass the
 * image list, shared counter, fragment and id to MultiStepResultHandler. Mode 2 either refuses a
 * second PayPal account or writes a name and email. Mode 4 reads a start time and requests one
 * experience's fechas, which a new mode-3 instance turns into ReservationSummary rows; any other
 * mode writes a finalization record and continues with FinalizacionDocAction.
 */
package app.seller;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;

import app.model.ReservationSummary;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import com.google.firebase.firestore.QuerySnapshot;

public final class FirestoreResultAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object value) {
        // Every mode outside 0 to 4 falls to the default branch, so the constructor used must
        // store the mode whose field layout matches the values it was given.
        switch (this.mode) {
            // Mode 0 expects owner to be a PropertyEditFragment and mode 1 a TourFormFragment; any
            // other fragment type fails the cast.
            case 0: {
                com.google.firebase.storage.f storageRef = (com.google.firebase.storage.f)this.source;
                ArrayList imageUris = (ArrayList)this.items;
                Ref.IntRef counter = (Ref.IntRef)this.counter;
                PropertyEditFragment fragment = (PropertyEditFragment)this.owner;
                String docId = this.text;
                Task task = storageRef.b();
                // The last argument picks MultiStepResultHandler's branch, 2 for the property form
                // and 3 for the tour form below. Only success is observed; no failure listener is
                // attached.
                MultiStepResultHandler onSuccessLambda = new MultiStepResultHandler(imageUris, counter, fragment, docId, 2);
                task.addOnSuccessListener(new SuccessDispatcher(onSuccessLambda, 4));

                return Unit.INSTANCE;
            }
            case 1: {
                com.google.firebase.storage.f storageRef = (com.google.firebase.storage.f)this.source;
                ArrayList imageUris = (ArrayList)this.items;
                Ref.IntRef imageCounter = (Ref.IntRef)this.counter;
                TourFormFragment fragment = (TourFormFragment)this.owner;
                String docId = this.text;
                Task task = storageRef.b();
                MultiStepResultHandler handler = new MultiStepResultHandler(imageUris, imageCounter, fragment, docId, 3);
                task.addOnSuccessListener(new SuccessDispatcher(handler, 10));
                return Unit.INSTANCE;
            }
            case 2: {
                // Mode 2 layout: source is the PaypalDialog, items the account email, counter the
                // Firestore instance, owner the seller's user id and text the account name.
                f3.h_2 cuentaSnapshot = (f3.h_2)value;
                String cuenta = (String)this.items;
                PaypalDialog paypalDialog = (PaypalDialog)this.source;
                // When snapshot.b() is true, the dialog asks the user to remove the existing
                // account and nothing is written.
                if (cuentaSnapshot.b()) {
                    Context context = paypalDialog.requireContext();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle("Cuenta PayPal existente");
                    alertDialog.setMessage("Antes de vincular otra cuenta de PayPal, debes eliminar la anterior.");
                    alertDialog.setPositiveButton("Aceptar", new DialogDismissListener(0));
                    alertDialog.show();
                } else {
                    Pair nombrePair = new Pair("nombre", this.text);
                    Pair emailPair = new Pair("email", cuenta);
                    HashMap paypalData = MapsKt.hashMapOf(new Pair[] {nombrePair, emailPair});
                    // The path is vendedor/<owner>/paypal/cuenta, with one fixed key cuenta per
                    // seller.
                    f3.g paypalRef = ((FirebaseFirestore)this.counter).a("vendedor").j((String)this.owner).a("paypal").j("cuenta");
                    Task task = paypalRef.d(paypalData, f3.B_2.b);
                    CardSelectedCallback onSuccessLambda = new CardSelectedCallback(paypalDialog, this.text, cuenta, 5);
                    task.addOnSuccessListener(new SuccessDispatcher2(onSuccessLambda, 2)).addOnFailureListener(new PayPalErrorListener(paypalDialog, 1));
                }
                return Unit.INSTANCE;
            }
            case 3: {

                // Mode 3 layout: items is the ReservasFragment, text the experience id used in
                // mode 4's lookup, source the start-time text, counter the completed-load count
                // and owner the expected total.
                ReservasFragment fragment = (ReservasFragment) this.items;
                ArrayList reservationList = fragment.items;

                Iterator iterator = ((QuerySnapshot) value).iterator();
                while (iterator.hasNext()) {
                    QueryDocumentSnapshot snapshot = (QueryDocumentSnapshot) iterator.next();
                    Object reservasRaw = snapshot.get("reservas");
                    List reservas = reservasRaw instanceof List ? (List) reservasRaw : null;
                    // Date documents with no reservas list, or an empty one, add no row.
                    if (reservas == null || reservas.isEmpty()) continue;

                    // Only Long cantidad values and Double total values are summed, and anything
                    // else adds zero. For example, cantidad 2 and 3 with totals 150.0 and 200.5
                    // give 5 people and 350.5, while a total stored as the Long 100 would add 0.
                    long totalCantidad = 0;
                    for (Object reservaRaw : reservas) {
                        Map reserva = (Map) reservaRaw;
                        Object cantidadRaw = reserva.get("cantidad");
                        Long cantidad = cantidadRaw instanceof Long ? (Long) cantidadRaw : null;
                        totalCantidad += cantidad != null ? cantidad : 0;
                    }

                    double totalDinero = 0;
                    for (Object reservaRaw : reservas) {
                        Map reserva = (Map) reservaRaw;
                        Object totalRaw = reserva.get("total");
                        Double total = totalRaw instanceof Double ? (Double) totalRaw : null;
                        totalDinero += total != null ? total : 0;
                    }

                    Map primeraReserva = (Map) kotlin.collections.CollectionsKt.firstOrNull(reservas);
                    Object nombreRaw = primeraReserva != null ? primeraReserva.get("nombreTour") : null;
                    String nombre = nombreRaw instanceof String ? (String) nombreRaw : null;
                    // The tour name comes from the first reservation; when it is absent or not a
                    // String, the experience id in text is shown instead.
                    String nombreTour = nombre != null ? nombre : this.text;

                    String reservaId = snapshot.getId();
                    x4.h_2.d(reservaId, "getId(...)");

                    // Rows are appended to the fragment's own list, so results from several
                    // experiences build up one list. The long count is narrowed to int here.
                    reservationList.add(
                            new ReservationSummary(
                                    nombreTour,
                                    reservaId,
                                    (int) totalCantidad,
                                    totalDinero,
                                    (String) this.source,
                                    this.text
                            )
                    );
                }

                androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
                // A null adapter ends in throw null before the counter moves, so the counter is
                // not advanced for this result.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // Every mode-3 callback of one load shares the two IntRefs. Each completion
                    // adds one, and loading is turned off only when the count exactly equals the
                    // expected total: with 3 experiences, the third arrival makes 3 == 3.
                    Ref.IntRef loadedCounter = (Ref.IntRef) this.counter;
                    ++ loadedCounter.element;
                    if (loadedCounter.element == ((Ref.IntRef) this.owner).element) {
                        fragment.setLoading(false);
                        View emptyState = fragment.emptyStateView;
                        if (emptyState != null) {
                            // The empty state is shown only if no completed callback added a row.
                            emptyState.setVisibility(reservationList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            x4.h_2.g("emptyState");
                            throw null;
                        }
                    }

                    return Unit.INSTANCE;
                } else {
                    x4.h_2.g("adapter");
                    throw null;
                }
            }
            case 4: {
                // Mode 4 layout: source is the collection the lookup starts from, text the
                // experience id, items the ReservasFragment, and counter and owner the shared
                // IntRefs, which are passed on unchanged.
                Ref.IntRef ownerCounter = (Ref.IntRef) this.owner;
                Ref.IntRef counter = (Ref.IntRef) this.counter;
                ReservasFragment fragment = (ReservasFragment) this.items;

                f3.h_2 expSnapshot = (f3.h_2) value;
                String horaInicio = expSnapshot.g("horaInicio");
                // A null horaInicio is shown as an em dash.
                String horaTexto = horaInicio != null ? horaInicio : "\u2014";

                Task task = ((f3.b_2) this.source).j(this.text).a("fechas").b();
                // The five-argument constructor fixes mode 3. ReservaLoadFailureListener receives
                // the same id, counters and fragment for the failure path.
                FirestoreResultAction callback = new FirestoreResultAction(this.text, horaTexto, fragment, counter, ownerCounter);
                task.addOnSuccessListener(new SuccessDispatcher2(callback, 9))
                        .addOnFailureListener(new ReservaLoadFailureListener(this.text, counter, ownerCounter, fragment, 1));

                return Unit.INSTANCE;
            }
            default: {
                // Default layout: source is the ReservationsFragment, items the finalization
                // document id, counter the reference handed on, owner the date key and text the
                // guide's name.
                f3.h_2 snapshot = (f3.h_2) value;
                ReservationsFragment fragment = (ReservationsFragment) this.source;
                String uidGuia = fragment.userId;

                Object reservasRaw = snapshot.get("reservas");
                List reservas = reservasRaw instanceof List ? (List) reservasRaw : null;

                // Without reservations nothing is written and no follow-up starts; only a warning
                // naming the fragment's date is logged.
                if (reservas == null || reservas.isEmpty()) {
                    Log.w("Notificacion", "\u26a0\ufe0f El campo 'reservas' no existe o est\u00e1 vac\u00edo en el documento " + fragment.date);
                    return Unit.INSTANCE;
                }

                ArrayList clientIds = new ArrayList();
                // Collects each uidCliente that is a String, in reservation order. Duplicates are
                // kept and entries without one are skipped.
                for (Object reservaRaw : reservas) {
                    Map reserva = (Map) reservaRaw;
                    Object uidRaw = reserva.get("uidCliente");
                    String uidCliente = uidRaw instanceof String ? (String) uidRaw : null;
                    if (uidCliente != null) {
                        clientIds.add(uidCliente);
                    }
                }

                Map primeraReserva = (Map) kotlin.collections.CollectionsKt.firstOrNull(reservas);
                Object nombreRaw = primeraReserva != null ? primeraReserva.get("nombreTour") : null;
                String nombre = nombreRaw instanceof String ? (String) nombreRaw : null;
                // Unlike mode 3, the fallback here is the fixed text Tour sin nombre.
                String nombreTour = nombre != null ? nombre : "Tour sin nombre";

                Pair uidGuiaPair = new Pair("uidGuia", uidGuia);
                Pair uidExpPair = new Pair("uidExp", fragment.experienceId);
                Pair nombreGuiaPair = new Pair("nombreGuia", this.text);
                Pair nombreTourPair = new Pair("nombreTour", nombreTour);
                Pair clientesPair = new Pair("clientes", clientIds);
                FieldValue timestamp = FieldValue.serverTimestamp();
                Map finalizacionData = MapsKt.mapOf(new Pair[] {uidGuiaPair, uidExpPair, nombreGuiaPair, nombreTourPair, clientesPair,
                        new Pair("timestamp", timestamp)});

                // The path is finalizaciones/<guide id>/finalizacionId/<items>, so repeating with
                // the same id targets the same document.
                f3.g finalizacionRef = fragment.db
                        .a("finalizaciones")
                        .j(uidGuia)
                        .a("finalizacionId")
                        .j((String) this.items);

                Task task = finalizacionRef.d(finalizacionData, f3.B_2.b);
                // items, counter and owner become FinalizacionDocAction's docId, finalizacionRef
                // and fechaKey.
                FinalizacionDocAction callback = new FinalizacionDocAction((String) this.items, nombreTour, this.text, fragment, clientIds, (f3.g) this.counter, (String) this.owner);
                task.addOnSuccessListener(new SuccessDispatcher2(callback, 23))
                        .addOnFailureListener(new LogFailureListener(20));
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * The fields are loosely typed because each mode reads them differently; the layout is noted
     * at the start of each branch.
     */
    public final int mode;
    public final String text;
    public final Object source;

    public final Object items;
    public final Object counter;
    public final Object owner;
    /**
     * Storage constructor for modes 0 and 1; owner must be the fragment type that the chosen mode
     * casts to.
     */
    public FirestoreResultAction(com.google.firebase.storage.f source, ArrayList items, Ref.IntRef counter, Fragment owner, String text, int mode) {

        super(1);
        this.mode = mode;
        this.source = source;
        this.items = items;
        this.counter = counter;
        this.owner = owner;
        this.text = text;
    }

    /**
     * Generic constructor taking any mode; each value must sit in the slot that mode reads.
     */
    public FirestoreResultAction(Object source, String text, Object items, Object counter, Serializable owner, int mode) {

        super(1);
        this.mode = mode;
        this.source = source;
        this.text = text;
        this.items = items;
        this.counter = counter;
        this.owner = owner;
    }
    /**
     * Always sets mode 3, with the start-time text stored in source.
     */
    public FirestoreResultAction(String text, String source, ReservasFragment items, Ref.IntRef counter, Ref.IntRef owner)
{
    super(1);
        this.mode = 3;
        this.text = text;
        this.source = source;
        this.items = items;
        this.counter = counter;
    this.owner = owner;
}
}
