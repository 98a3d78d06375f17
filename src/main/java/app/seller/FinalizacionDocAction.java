/*
 * Runs once the finalization record has been written, and starts three requests in one pass
 * without waiting for any of them. It writes one trip-history entry per client, adds a
 * notification document to final_tour_push, and issues a last call on the finalization reference.
 * That last call's success is handled by CardSelectedCallback. The three requests finish in no
 * fixed order, and each has its own success dispatcher and logging failure listener. The fragment
 * supplies the database handle, the guide's user id and the experience id.
 */
package app.seller;

import android.util.Log;

import app.tours.TourCallback;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.MapsKt;

// Tras crear el documento de finalización: historial de cada cliente, aviso en final_tour_push y paso final sobre el documento original
public final class FinalizacionDocAction extends Lambda implements Function1 {

    /**
     * FirestoreResultAction's default branch builds this with its own clientIds list, the same
     * list it wrote into the finalization record.
     */
    public FinalizacionDocAction(
            String docId, String tourName, String guideName,
            ReservationsFragment fragment,
            ArrayList clientIds,
            f3.g finalizacionRef,
            String fechaKey) {

         // Arity one for the Kotlin Lambda base, matching the single argument invoke receives.
         super(1);

        this.docId = docId;
        this.tourName = tourName;
        this.guideName = guideName;
        this.fragment = fragment;
        this.clientIds = clientIds;
        this.finalizacionRef = finalizacionRef;
        this.fechaKey = fechaKey;
    }

    @Override
    public final Object invoke(Object value) {

        // The result passed in carries no data and is not used.
        Void unused = (Void)value;

        Log.d("Notificacion", "\u2705 Documento de finalizaci\u00f3n '" + this.docId + "' creado correctamente");

        // Enviar historial a cada cliente
        com.google.firebase.firestore.FieldValue timestamp = com.google.firebase.firestore.FieldValue.serverTimestamp();

        // Built once, outside the loop, so every client receives identical history content.
        Map historialData = MapsKt.mapOf(new Pair[] {
                new Pair("nombreTour", this.tourName),
                new Pair("nombreGuia", this.guideName),
                new Pair("idGuia", this.fragment.userId),
                new Pair("timestamp", timestamp)
        });

        Iterator iterator = this.clientIds.iterator();

        while(iterator.hasNext()) {
            String clienteId = (String)iterator.next();
            // The key joins the experience id and the date key with a dash, e.g. exp1 and d7 give
            // exp1-d7, so finalizing the same experience and date again targets the same key for
            // each client.
            f3.g historialRef = this.fragment.db
                    .a("usuarios")
                    .j(clienteId)
                    .a("historialViajes")
                    .j(this.fragment.experienceId + "-" + this.fechaKey);

            // Each client's write is reported on its own: TourCallback receives that client's id
            // for the success path, and LogFailureListener handles the failure path.
            Task task = historialRef.d(historialData, f3.B_2.b);
            TourCallback onSuccessLambda = new TourCallback(clienteId, 10);
            task.addOnSuccessListener(new SuccessDispatcher2(onSuccessLambda, 24))
                    .addOnFailureListener(new LogFailureListener(21));
        }

        // Crear documento en final_tour_push
        Map notificacion = MapsKt.mapOf(new Pair[] {
                new Pair("titulo", "Tu experiencia ha finalizado"),
                new Pair("mensaje", B.UiUtilsKt.concat("Gracias por vivir la experiencia '", this.tourName, "' con ", this.guideName, ". \u00a1Esperamos verte pronto!")),
                new Pair("uidClientes", this.clientIds),
                new Pair("uidGuia", this.fragment.userId),
                new Pair("uidExp", this.fragment.experienceId),
                new Pair("nombreGuia", this.guideName),
                new Pair("nombreTour", this.tourName),
                new Pair("timestamp", timestamp)
        });

        Task task = this.fragment.db
                .a("final_tour_push")
                .add(notificacion);
            // On success, PushLogAction built with mode 1 only logs the client list under the
            // PushFinalizacion tag.
            task.addOnSuccessListener(new SuccessDispatcher2(new PushLogAction( 1, this.clientIds), 25))
                            .addOnFailureListener(new LogFailureListener( 22));

        // Started right after the other requests are started, not after they complete.
        // CardSelectedCallback receives the fragment, client list and tour name for its follow-up.
        Task deleteTask = this.finalizacionRef.b();
        deleteTask.addOnSuccessListener(new SuccessDispatcher2(new CardSelectedCallback( this.fragment, this.clientIds, this.tourName), 26))
                .addOnFailureListener(new LogFailureListener( 23));

        return Unit.INSTANCE;
    }

    /**
     * Set only by the constructor and read only by invoke.
     */
    public final String docId;
    public final String tourName;
    public final String guideName;
    public final ReservationsFragment fragment;
    public final ArrayList clientIds;
    public final f3.g finalizacionRef;
    public final String fechaKey;
}
