/*
 * Handles the two confirmation dialogs of the reservations screen. Both branches dismiss the
 * dialog and address the date slot reserva/{userId}/Experiencia/{experienceId}/fechas/{date}. Kind
 * 0 comes from the end-of-experience dialog. It builds a slot key and a dashed date, logs them,
 * then reads the seller's vendedor document, and MultiStepResultHandler kind 6 receives that read
 * together with the slot reference, the fragment, the key and the dashed date. Any other kind
 * marks the slot as started with a server timestamp and then runs TourControlAction kind 0.
 */
package app.seller;

import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import kotlin.text.StringsKt;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ReservationsFragment owner;

    public DialogConfirmListener(ReservationsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();

                ReservationsFragment fragment = owner;
                FirebaseFirestore db = fragment.db;
                // Refers to the date slot for this experience; the log below names its path as the
                // document to be removed.
                DocumentReference reservas = db.a("reserva")
                        .document(fragment.userId)
                        .collection("Experiencia")
                        .document(fragment.experienceId)
                        .collection("fechas")
                        .document(fragment.date);

                // Replaces every slash, so "30/05/2030" becomes "30-05-2030".
                String fechaFormateada = StringsKt.replace(fragment.date, "/", "-", false);

                // With experienceId "abc" and the date above, this gives "abc-30-05-2030".
                String slot = fragment.experienceId + "-" + fechaFormateada;

                Log.d("Notificacion", "\ud83d\udd0d Iniciando notificaci\u00f3n de finalizaci\u00f3n");
                Log.d("Notificacion", "\ud83d\udcc5 Fecha de reserva recibida: " + fragment.date);
                Log.d("Notificacion", "\ud83d\udcc2 Ruta de documento a eliminar: " + reservas.getPath());

                Task myProfileTask = db.a("vendedor").document(fragment.userId).get();
                // MultiStepResultHandler is reached through SuccessDispatcher2 selector 14; a
                // failed profile read goes to LogFailureListener code 12.
                myProfileTask.addOnSuccessListener(new SuccessDispatcher2(new MultiStepResultHandler((Object) reservas, (Object) fragment, slot, (Object) fechaFormateada, 6),14)).addOnFailureListener(new LogFailureListener(12));

                return;
            }
            default: {
                dialog.dismiss();

                ReservationsFragment fragment = owner;
                DocumentReference slotRef = fragment.db.a("reserva")
                        .document(fragment.userId)
                        .collection("Experiencia")
                        .document(fragment.experienceId)
                        .collection("fechas")
                        .document(fragment.date);

                // update only writes to an existing document and leaves the other fields alone;
                // the timestamp is filled in by the server at write time. On success the flow
                // continues through SuccessDispatcher2 selector 15 to TourControlAction kind 0.
                slotRef.update(MapsKt.mapOf(
                                new Pair("TourIniciado", Boolean.TRUE),
                                new Pair("TourInicioTimestamp", FieldValue.serverTimestamp())))
                        .addOnSuccessListener(new SuccessDispatcher2(new TourControlAction(fragment,0),15))
                        .addOnFailureListener(new LogFailureListener(13));
                return;
            }
        }
    }

}
