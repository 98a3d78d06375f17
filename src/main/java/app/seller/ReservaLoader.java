/*
 * Handles a date slot document whose "reservas" field holds a list of reservation maps, and kind
 * chooses what to do with them. Kind 0 rebuilds the reservations screen. It clears the list, sets
 * the title from the first entry's nombreTour, and reads usuarios/{uidCliente} for each entry,
 * leaving ClientAgeLoader to add one row per client. Any other kind collects the client uids and
 * adds a notification document to inicio_tour_push with a title, a message naming the guide, the
 * uid list and a server timestamp. Both branches skip entries whose uidCliente is not a string.
 */
package app.seller;

import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import e0.HashUtilsKt;

public final class ReservaLoader extends Lambda implements Function1 {
    public final int kind;
    public final ReservationsFragment owner;
    /**
     * In kind 0 this goes into every ClientReservation; in the other branch it goes into the
     * notification message.
     */
    public final String guideName;

    public ReservaLoader(ReservationsFragment owner, String guideName, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.guideName = guideName;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DocumentSnapshot snap = (DocumentSnapshot) obj;

                Object reservasGuardadas = snap.get("reservas");
                List<Map<String, Object>> reservas = null;

                // A missing field, or one that is not a list, leaves reservas null, and kind 0
                // then leaves the screen unchanged.
                if (reservasGuardadas instanceof List<?>) {
                    List<?> lista = (List<?>) reservasGuardadas;
                    reservas = (List<Map<String, Object>>) lista;
                }

                if (reservas != null) {

                    ReservationsFragment fragment = owner;
                    // The list is cleared before any client read starts, so rows from an earlier
                    // load are dropped and the new rows arrive later, one by one, through
                    // ClientAgeLoader.
                    fragment.reservations.clear();

                    final String[] tituloTour = new String[1];
                    Map<String, Object> primeraReserva = (Map<String, Object>) CollectionsKt.firstOrNull(reservas);
                    Object nombreTourRaw = primeraReserva != null ? primeraReserva.get("nombreTour") : null;
                    // The title falls back to "Tour" when the list is empty or the first
                    // nombreTour is not a string.
                    tituloTour[0] = (nombreTourRaw instanceof String) ? (String) nombreTourRaw : "Tour";

                    TextView tv = fragment.titleView;
                    // An unset title view throws UninitializedPropertyAccessException naming
                    // "tvNombreReserva".
                    if (tv == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvNombreReserva");
                        throw null;
                    }
                    tv.setText(tituloTour[0]);

                    for (Map<String, Object> reserva : reservas) {
                        Object cantidadObj = reserva.get("cantidad");
                        // Firestore returns whole numbers as Long, so 3L gives 3; a missing value
                        // or any other type, such as a Double 2.0, counts as 1.
                        int cantidad = (cantidadObj instanceof Long) ? (int)((Long)cantidadObj).longValue() : 1;

                        Object uidClienteObj = reserva.get("uidCliente");
                        String uidCliente = (uidClienteObj instanceof String) ? (String) uidClienteObj : null;

                        // An entry without a client uid gets no read and therefore no row.
                        if (uidCliente == null) continue;

                        Task clientTask = fragment.db.a("usuarios").document(uidCliente).get();
                        // ClientAgeLoader is reached through SuccessDispatcher2 selector 18 and
                        // receives this entry's quantity and uid.
                        clientTask.addOnSuccessListener(new SuccessDispatcher2(new ClientAgeLoader(fragment, cantidad, uidCliente, guideName),18));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                Object reservasGuardadas = snapshot.get("reservas");
                List<Map<String, Object>> reservas = null;

                if (reservasGuardadas instanceof List<?>) {
                    List<?> lista = (List<?>) reservasGuardadas;
                    reservas = (List<Map<String, Object>>) lista;
                }

                ReservationsFragment fragment = owner;
                // A missing or empty list is only logged with the slot date; no notification is
                // written.
                if (reservas == null || reservas.isEmpty()) {
                    Log.w("PushInicio", "\ud83d\udeab No hay reservas en " + fragment.date);

                } else {
                    // This can stay empty when no entry has a string uid, and the notification is
                    // then still written with an empty list.
                    ArrayList<String> uidClientes = new ArrayList<>();
                    for (Map<String, Object> reserva : reservas) {
                        Object uidClienteObj = reserva.get("uidCliente");
                        String uidCliente = (uidClienteObj instanceof String) ? (String) uidClienteObj : null;
                        if (uidCliente != null) {
                            uidClientes.add(uidCliente);
                        }
                    }

                    Pair[] campos = new Pair[4];
                    campos[0] = new Pair("titulo", "\u00a1Ha comenzado tu experiencia!");
                    // The message is built from "Tu guia ", the guide name and the closing text.
                    String mensaje = HashUtilsKt.appendAll(new StringBuilder("Tu guia "), guideName,
                            " ha iniciado el tour. \u00a1Disfr\u00fatalo!");
                    campos[1] = new Pair("mensaje", mensaje);
                    campos[2] = new Pair("uidClientes", uidClientes);
                    // The server fills in this value when the document is stored.
                    campos[3] = new Pair("timestamp", FieldValue.serverTimestamp());
                    HashMap notificacion = MapsKt.hashMapOf(campos);

                    // add stores the map as a new document with an id that Firestore generates.
                    Task task = fragment.db.a("inicio_tour_push").add(notificacion);

                    // On success PushLogAction kind 0 receives the uid list through
                    // SuccessDispatcher2 selector 21; a failure goes to LogFailureListener code
                    // 18.
                    task.addOnSuccessListener(new SuccessDispatcher2(new PushLogAction(0, uidClientes),21)).addOnFailureListener(new LogFailureListener(18));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
