/*
 * Passes one Firestore result on to the next step of several seller flows, chosen by kind. Each
 * instance carries up to three context values a, b and c whose types depend on kind, and invoke
 * casts them and the incoming value to match. A mismatched combination fails with
 * ClassCastException when the callback runs. Most kinds start further Firestore reads or writes
 * with new listeners, sometimes new instances of this class, so one flow passes through several
 * kinds: kind 2 leads to kind 0, and kind 9 leads to kind 1.
 */
package app.seller;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.model.Tour;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import listeners.SuccessListenerAdapter;
import kotlin.jvm.internal.Ref;

/**
 * One-argument callback for several screens; kind picks the flow and how a, b and c are read:
 * 0 tour name of an inbox row, 1 guide's earnings after a tour, 2 client of an inbox row,
 * 3 payout accounts list, 5 PayPal account saved, 6 reservation experiences, 8 tour deleted,
 * 9 date document of a finished tour deleted, 10 payout method chosen.
 */
public final class CardSelectedCallback extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke; any value without its own case, including 4 and 7, runs the
     * default payout-method branch.
     */
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public CardSelectedCallback(Object a, Object b, Object c, int kind) {
        // Declares an arity of one, matching Function1.invoke.
        super(1);
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Kind 9: after a finished tour's date document is deleted.
     */
    public CardSelectedCallback(ReservationsFragment fragment, ArrayList clientIds, String tourName) {
        // Places the arguments into a, b and c in the order that kind 9 reads them.
        this(fragment, clientIds, tourName, 9);
    }

    /**
     * Kind 10: after the chosen payout account is read.
     */
    public CardSelectedCallback(String alias, PaymentFragment fragment, String uid) {
        // Maps alias, fragment and uid to a, b and c as the default branch reads them.
        this(alias, fragment, uid, 10);
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // The tour of an inbox row: the row is added with the client and tour names.
                DocumentSnapshot tourDoc = (DocumentSnapshot) value;
                // getString returns null for a missing field, and the adder then receives "Tour
                // desconocido" instead. Here a is the client name built by kind 2.
                String tourName = tourDoc.getString("nombre");
                ((ConversationAdder) b).invoke((String) a, tourName != null ? tourName : "Tour desconocido");
                return Unit.INSTANCE;
            }
            case 1: {
                // finanzas/Generado read: the guide's part of the date's total is added to monto,
                // which a payout request later takes (PaymentClickListener 0).
                DocumentSnapshot generado = (DocumentSnapshot) value;
                ReservationsFragment fragment = (ReservationsFragment) a;
                DocumentReference generadoRef = (DocumentReference) c;
                // Prices are stored with the 10% commission added (TourFormFragment.saveTour);
                // rounded, as 550 / 1.1 comes out just under 500.
                int amount = (int) Math.round(fragment.totalAmount / 1.1d);
                // A missing or non-numeric monto counts as 0, so the first finished tour starts
                // the total. Math.round returns a long, which the cast narrows to int.
                Object montoRaw = generado.get("monto");
                double monto = montoRaw instanceof Number ? ((Number) montoRaw).doubleValue() : 0.0d;
                Map data = new HashMap();
                // With a monto of 1200 and a total of 550, the new monto is 1200 + 500 = 1700.0,
                // stored as a double.
                data.put("monto", monto + amount);
                data.put("nombreTour", (String) b);
                // SetOptions.merge() writes only monto and nombreTour and leaves the other fields
                // of Generado unchanged. EarningLogAction receives both the guide's amount and the
                // full total.
                generadoRef.set(data, SetOptions.merge())
                        .addOnSuccessListener(new SuccessDispatcher2(new EarningLogAction(amount, fragment, fragment.experienceId, fragment.totalAmount), 17))
                        .addOnFailureListener(new LogFailureListener(15));
                return Unit.INSTANCE;
            }
            case 2: {
                // usuarios/{client} read for an inbox row; then the tour name, whose id is the
                // conversation's idReserva.
                DocumentSnapshot client = (DocumentSnapshot) value;
                ConversationListFragment inbox = (ConversationListFragment) a;
                String idReserva = (String) b;
                ConversationAdder adder = (ConversationAdder) c;
                String nombre = client.getString("nombre");
                String apellidos = client.getString("apellidos");
                // When nombre is present and apellidos is missing, the joined text ends in a space
                // that trim removes. A missing nombre gives "Cliente desconocido" whatever
                // apellidos holds.
                String clientName = nombre == null ? "Cliente desconocido"
                        : (nombre + " " + (apellidos == null ? "" : apellidos)).trim();
                ConversationListFragment.logMessage("👤 Cliente: " + clientName);
                // The client name goes to a new kind 0 callback as a, with the same adder as b. If
                // the read fails, FailureHandler2 receives the name too.
                inbox.firestore.collection("tours").document(inbox.userId).collection("experiencias").document(idReserva).get()
                        .addOnSuccessListener(new SuccessListenerAdapter(new CardSelectedCallback(clientName, adder, null, 0), 22))
                        .addOnFailureListener(new FailureHandler2(inbox, adder, clientName));
                return Unit.INSTANCE;
            }
            case 3: {
                // The seller's bank accounts, then the PayPal account; the list is shown once
                // both reads are done.
                QuerySnapshot cards = (QuerySnapshot) value;
                PaymentCardsFragment fragment = (PaymentCardsFragment) a;
                String uid = (String) b;
                // c is the adapter that is given to CompletionHandler; a complete listener fires
                // after the PayPal read whether that read succeeds or fails.
                MultiViewAdapter adapter = (MultiViewAdapter) c;
                for (QueryDocumentSnapshot card : cards) {
                    String tipo = card.getString("tipo");
                    // A card with no tipo is treated as a bank account, so its clabe field is
                    // read.
                    if (tipo == null) {
                        tipo = "Bancaria";
                    }
                    String detail = card.getString(tipo.equals("PayPal") ? "email" : "clabe");
                    // A PayPal card without an email shows "Correo no registrado", and any other
                    // type without a clabe shows "No disponible".
                    if (detail == null) {
                        detail = tipo.equals("PayPal") ? "Correo no registrado" : "No disponible";
                    }
                    // Each row is appended to the fragment's cards list, with the document id as
                    // the first CardModel value.
                    fragment.cards.add(new CardModel(card.getId(), detail, tipo));
                }
                ((FirebaseFirestore) fragment.firestoreProvider.getValue()).collection("vendedor").document(uid).collection("paypal").document("cuenta").get()
                        .addOnSuccessListener(new SuccessListenerAdapter(new PaymentMethodCallback(fragment, 0), 21))
                        .addOnCompleteListener(new CompletionHandler(adapter, 0));
                return Unit.INSTANCE;
            }
            case 5: {
                // paypal/cuenta written.
                PaypalDialog dialog = (PaypalDialog) a;
                // c is the saved account value; this kind does not read b.
                Log.d("Firestore", "Cuenta PayPal guardada: " + c);
                // requireContext throws once the dialog is detached, so the toast is shown before
                // dismiss.
                Toast.makeText(dialog.requireContext(), "Cuenta PayPal vinculada correctamente", Toast.LENGTH_SHORT).show();
                // Passes the new account to the dialog's owner callback before the dialog closes.
                dialog.owner.invoke(c);
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 6: {
                // reserva/{uid}/Experiencia: each experience's start time is read from its tour,
                // then its dates (FirestoreResultAction 4 and 3). Loading ends when every
                // experience has answered.
                QuerySnapshot experiences = (QuerySnapshot) value;
                ReservasFragment fragment = (ReservasFragment) a;
                String uid = (String) b;
                CollectionReference experiencias = (CollectionReference) c;
                Log.d("ReservaDebug", "Experiencias encontradas: " + experiences.size());
                // With no experiences, no listener would ever end loading, so this branch turns
                // loading off and shows the empty state itself.
                if (experiences.isEmpty()) {
                    fragment.setLoading(false);
                    fragment.emptyStateView.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                // One counter and one total are shared by every listener in this batch, which lets
                // them tell when the last experience has answered. Ref.IntRef gives them a mutable
                // int that they all see.
                Ref.IntRef counter = new Ref.IntRef();
                Ref.IntRef total = new Ref.IntRef();
                total.element = experiences.size();
                for (QueryDocumentSnapshot experience : experiences) {
                    String experienceId = experience.getId();
                    // Both the success and the failure listener receive counter and total, so an
                    // experience counts toward the batch whichever way its read ends.
                    fragment.firestore.collection("tours").document(uid).collection("experiencias").document(experienceId).get()
                            .addOnSuccessListener(new SuccessDispatcher2(new FirestoreResultAction(experiencias, experienceId, fragment, counter, total, 4), 8))
                            .addOnFailureListener(new ReservaLoadFailureListener(experienceId, counter, total, fragment, 0));
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // tours/{uid}/experiencias/{id} deleted: the card leaves the list.
                Tour tour = (Tour) a;
                MultiViewAdapter adapter = (MultiViewAdapter) c;
                // indexOf compares with equals, which Tour does not override, so only the same
                // Tour object is found. A card that is no longer in the list gives -1, and the
                // list is left unchanged.
                int position = adapter.items.indexOf(tour);
                if (position >= 0) {
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                // The toast shows even when the card was not found; b is the context used for it.
                Toast.makeText((Context) b, "Experiencia eliminada", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            case 9: {
                // Each client's reservation of this date is removed (ReservaCleanupAction) and the
                // guide's earnings are recorded (kind 1).
                ReservationsFragment fragment = (ReservationsFragment) a;
                ArrayList clientIds = (ArrayList) b;
                String tourName = (String) c;
                Log.d("Notificacion", "✅ Fecha " + fragment.date + " de '" + tourName + "' eliminada");
                // Same id as the clients' historialViajes entries: experience and date.
                String reservaId = fragment.experienceId + "-" + fragment.date.replace("/", "-");
                // Each client gets its own read and cleanup. i + 1 is that client's position
                // counting from 1, and it is passed together with the whole list to both
                // listeners.
                for (int i = 0; i < clientIds.size(); i++) {
                    String clientId = (String) clientIds.get(i);
                    DocumentReference reservaRef = fragment.db.collection("usuarios").document(clientId).collection("reservas").document(reservaId);
                    reservaRef.get()
                            .addOnSuccessListener(new SuccessDispatcher2(new ReservaCleanupAction(reservaRef, i + 1, clientIds, reservaId, clientId, fragment, fragment.userId), 10))
                            .addOnFailureListener(new CleanupFailureListener(i + 1, clientIds, clientId, 0));
                }
                // This runs without waiting for the cleanups, so the earnings update and the
                // reservation removals finish in no fixed order.
                DocumentReference generadoRef = fragment.db.collection("vendedor").document(fragment.userId).collection("finanzas").document("Generado");
                // The new kind 1 callback receives the fragment, the tour name and this same
                // Generado reference, so it writes back to the document it read.
                generadoRef.get()
                        .addOnSuccessListener(new SuccessListenerAdapter(new CardSelectedCallback(fragment, tourName, generadoRef, 1), 22))
                        .addOnFailureListener(new LogFailureListener(15));
                return Unit.INSTANCE;
            }
            default: {
                // The chosen account (already saved locally) is saved on the seller's document
                // and shown.
                String alias = (String) a;
                PaymentFragment fragment = (PaymentFragment) b;
                String uid = (String) c;
                Map data = new HashMap();
                // With merge, only this field of the seller document is updated.
                data.put("medioPagoSeleccionado", alias);
                fragment.getFirestore().collection("vendedor").document(uid).set(data, SetOptions.merge())
                        .addOnSuccessListener(new LogSuccessListener(0))
                        .addOnFailureListener(new LogFailureListener(10));
                // This is called right after the write starts, not in its listener, so the screen
                // shows the alias even if the save later fails.
                fragment.loadPaymentMethod(alias);
                return Unit.INSTANCE;
            }
        }
    }
}
