/*
 * Implements a one-argument Kotlin callback for three Firestore flows, selected by the constructor
 * used, with the meaning of each shared field depending on the mode. The conversation flow counts
 * empty chats directly. For chats with messages it reads text and timestamp, then loads the other
 * user from "usuarios" and hands everything to a ConversationAdder. The tour flow merges the
 * seller's name with the form fields and the values given at construction, then writes the tour
 * under tours/{sellerId}/experiencias/{tourId}. The cleanup flow logs progress and adds a record
 * to "logsEliminacionesReservas".
 */
package app.seller;

import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Map;

import app.tours.TourCallback;
import app.databinding.ExperienceFormBinding;
import listeners.SuccessListenerAdapter;
import B.UiUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Shared callback for three flows: 0 = last message of a conversation loaded,
 * 1 = seller profile loaded before saving a tour, 2 = a client's reservation deleted.
 */
public final class TourBookingLambda extends Lambda implements Function1 {
    public final int mode;
    /**
     * count holds the conversation total in mode 0, the price in mode 1, and this deletion's
     * position in mode 2.
     */
    public final int count;
    /**
     * host holds the fragment in modes 0 and 1; in mode 2 it holds the reservation list, whose
     * size is the total in the progress log.
     */
    public final Object host;
    /**
     * id holds the conversation id in mode 0, the tour id in mode 1, and the client id in mode 2.
     */
    public final String id;
    /**
     * reservationId holds a String reservation id in modes 0 and 2, but the Integer capacity in
     * mode 1, so invoke casts it according to the mode.
     */
    public final Object reservationId;
    /**
     * state holds the shared IntRef counter in mode 0, the image list in mode 1, and the
     * ReservationsFragment in mode 2.
     */
    public final Object state;
    /**
     * userId holds the other participant in mode 0, the seller id in mode 1, and the guide id in
     * mode 2.
     */
    public final String userId;

    /**
     * This constructor sets mode 2; count is logged as the index against reservations.size().
     */
    public TourBookingLambda(int count, ArrayList reservations, String clientId, ReservationsFragment cleanup, String guideId, String reservationId) {
        super(1);
        this.mode = 2;
        this.count = count;
        this.host = reservations;
        this.id = clientId;
        this.state = cleanup;
        this.userId = guideId;
        this.reservationId = reservationId;
    }

    /**
     * This constructor sets mode 0; processedCounter must be the instance shared by every
     * conversation in the same batch.
     */
    public TourBookingLambda(ConversationListFragment inbox, String conversationId, Ref.IntRef processedCounter, int total, String otherUserId, String reservaId) {
        super(1);
        this.mode = 0;
        this.host = inbox;
        this.id = conversationId;
        this.state = processedCounter;
        this.count = total;
        this.userId = otherUserId;
        this.reservationId = reservaId;
    }

    /**
     * This constructor sets mode 1; capacity, price and images come from the caller, not from the
     * form fields.
     */
    public TourBookingLambda(String tourId, PropertyEditFragment fragment, Integer capacity, int price, String sellerId, ArrayList images) {
        super(1);
        this.mode = 1;
        this.id = tourId;
        this.host = fragment;
        this.reservationId = capacity;
        this.count = price;
        this.userId = sellerId;
        this.state = images;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Ref.IntRef processedCounter = (Ref.IntRef) this.state;
                QuerySnapshot docs = (QuerySnapshot) obj;
                ConversationListFragment inbox = (ConversationListFragment) this.host;
                if (docs.isEmpty()) {
                    ConversationListFragment.logMessage("⚠️ Chat sin mensajes: ".concat(this.id));
                    // A chat with no messages still counts as processed. The counter is
                    // incremented before the call, so the last of three chats passes 3 and 3 to
                    // refreshOnLoad.
                    ConversationListFragment.refreshOnLoad(inbox, ++processedCounter.element, this.count);
                } else {
                    f3.h_2 lastMessage = (com.google.firebase.firestore.QueryDocumentSnapshot) kotlin.collections.CollectionsKt.first(docs);
                    // A missing "texto" field becomes an empty string, so the adder never receives
                    // null text.
                    String text = lastMessage.g("texto");
                    if (text == null) {
                        text = "";
                    }
                    Timestamp timestamp = lastMessage.getTimestamp("timestamp");
                    String idReserva = (String) this.reservationId;
                    ConversationAdder tourCallback = new ConversationAdder(inbox, this.userId, text, timestamp, idReserva, processedCounter, this.count);
                    ConversationListFragment.logMessage("🧩 idReserva recibido: " + idReserva);
                    ConversationListFragment.logMessage("🔍 idTour limpio: " + idReserva);
                    // The same ConversationAdder goes to the success path, through
                    // CardSelectedCallback, and to the failure listener, so the conversation is
                    // handed on whichever way the profile lookup ends.
                    Task taskC = inbox.firestore.a("usuarios").j(this.userId).c();
                    CardSelectedCallback cardSelectedCallback = new CardSelectedCallback(inbox, idReserva, tourCallback, 2);
                    taskC.addOnSuccessListener(new SuccessListenerAdapter(cardSelectedCallback, 19)).addOnFailureListener(new FailureListener(inbox, tourCallback));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                f3.h_2 seller = (f3.h_2) obj;
                PropertyEditFragment propertyEditFragment = (PropertyEditFragment) this.host;
                // A missing nombre becomes "No registrado", and a missing apellido is dropped.
                // Trimming removes the leftover space, so "Ana" without an apellido gives "Ana".
                String username = seller.g("nombre");
                if (username == null) {
                    username = "No registrado";
                }
                String lastName = seller.g("apellido");
                String strH0 = StringsKt.trim(username + " " + (lastName == null ? "" : lastName)).toString();
                ExperienceFormBinding revertNotifyingFactory = propertyEditFragment.binding;
                // binding is re-read and null-checked before every field. A null value is passed
                // to x4.h_2.g, and the method then throws before any write happens.
                if (revertNotifyingFactory == null) {
                    x4.h_2.g("binding");
                    throw null;
                }
                String nombre = UiUtilsKt.textOf((EditText) revertNotifyingFactory.editName);
                revertNotifyingFactory = propertyEditFragment.binding;
                if (revertNotifyingFactory == null) {
                    x4.h_2.g("binding");
                    throw null;
                }
                String descripcion = UiUtilsKt.textOf((EditText) revertNotifyingFactory.editDescription);
                revertNotifyingFactory = propertyEditFragment.binding;
                if (revertNotifyingFactory == null) {
                    x4.h_2.g("binding");
                    throw null;
                }
                // Location is read from an AutoCompleteTextView and trimmed here, unlike the other
                // fields, which go through UiUtilsKt.textOf.
                String location = StringsKt.trim(((AutoCompleteTextView) revertNotifyingFactory.locationInput).getText().toString()).toString();
                revertNotifyingFactory = propertyEditFragment.binding;
                if (revertNotifyingFactory == null) {
                    x4.h_2.g("binding");
                    throw null;
                }
                String duracion = UiUtilsKt.textOf((EditText) revertNotifyingFactory.editDuration);
                revertNotifyingFactory = propertyEditFragment.binding;
                if (revertNotifyingFactory == null) {
                    x4.h_2.g("binding");
                    throw null;
                }
                String horaInicio = UiUtilsKt.textOf((EditText) revertNotifyingFactory.editStartTime);
                // "activo" is always written as true. "cupo", "precio", "vendedorId" and
                // "imagenes" come from the constructor arguments, not from the form.
                Map mapA = MapsKt.mapOf(new Pair("idTour", this.id), new Pair("nombre", nombre), new Pair("descripcion", descripcion), new Pair("ubicacion", location), new Pair("duracion", duracion), new Pair("horaInicio", horaInicio), new Pair("cupo", (Integer) this.reservationId), new Pair("precio", Integer.valueOf(this.count)), new Pair("vendedorId", this.userId), new Pair("nombreVendedor", strH0), new Pair("imagenes", (ArrayList) this.state), new Pair("activo", Boolean.TRUE));
                // The document path is keyed by seller id and tour id, so saving the same tour id
                // again targets the same document.
                f3.g tourRef = FirebaseFirestore.b().a("tours").j(this.userId).a("experiencias").j(this.id);
                Task taskD = tourRef.d(mapA, f3.B_2.b);
                TourCallback tourSavedCallback = new TourCallback(propertyEditFragment, 2);
                taskD.addOnSuccessListener(new SuccessListenerAdapter(tourSavedCallback, 3)).addOnFailureListener(new FailureListener(propertyEditFragment, 5));
                return Unit.INSTANCE;
            }
            default: {
                // The progress line reads like "[2/5]", using count as the index and the
                // reservation list size as the total.
                Log.d("LimpiezaCliente", "✅ [" + this.count + "/" + ((ArrayList) this.host).size() + "] Reserva eliminada para cliente " + this.id);
                // document() with no argument creates a reference with a new generated id, so each
                // deletion adds its own log record.
                f3.g logRef = ((ReservationsFragment) this.state).db.a("logsEliminacionesReservas").document();
                // fechaEliminacion is FieldValue.serverTimestamp(), so the server fills in the
                // time when the write is applied.
                Map mapA2 = MapsKt.mapOf(new Pair("uidGuia", this.userId), new Pair("uidCliente", this.id), new Pair("idReserva", (String) this.reservationId), new Pair("fechaEliminacion", FieldValue.serverTimestamp()), new Pair("motivo", "Finalización de experiencia"), new Pair("estado", "eliminada"));
                logRef.d(mapA2, f3.B_2.b);
                return Unit.INSTANCE;
            }
        }
    }
}
