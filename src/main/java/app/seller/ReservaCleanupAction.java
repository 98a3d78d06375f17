/*
 * Handles one client's step in a per-client cleanup that is chained through callbacks. It holds
 * the reservation id, client name, fragment and date key, and passes them on to TourBookingLambda
 * when it continues. The index and the size of the client list form the [i/n] progress tag used in
 * logs, and CleanupFailureListener receives the same data.
 */
package app.seller;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Si la reserva existe para el cliente continúa con su limpieza; si no, deja un aviso en el log
public final class ReservaCleanupAction extends Lambda implements Function1 {

    /**
     * Every value is held only for invoke. The progress tag is index over clientIds.size(), so
     * index 2 with three clients prints [2/3].
     */
    public ReservaCleanupAction(
            f3.g docRef, int index, ArrayList clientIds,
            String reservaId, String clientName,
            ReservationsFragment fragment, String fechaKey) {

        super(1);

        this.docRef = docRef;
        this.index = index;
        this.clientIds = clientIds;
        this.reservaId = reservaId;
        this.clientName = clientName;
        this.fragment = fragment;
        this.fechaKey = fechaKey;
    }

    @Override
    public final Object invoke(Object value) {
        f3.h_2 snapshot = (f3.h_2)value;
        // Only this branch calls docRef; reservaId and fechaKey are passed on so that the next
        // step handles the same reservation and date.
        if (snapshot.b()) {
            Task task = this.docRef.b();
            TourBookingLambda successLambda = new TourBookingLambda(
                    this.index, this.clientIds, this.clientName, this.fragment, this.fechaKey, this.reservaId);
            task.addOnSuccessListener(new SuccessDispatcher2(successLambda, 19))
                    .addOnFailureListener(new CleanupFailureListener(
                            this.index, this.clientIds, this.clientName, 1));
        } else {
            // A missing reservation ends the chain for this client: nothing further starts and no
            // failure listener runs.
            Log.w("LimpiezaCliente", "\u26a0\ufe0f [" + this.index + "/" + this.clientIds.size() + "] No existe reserva con ID '" + this.reservaId + "' para cliente " + this.clientName);
        }

        return Unit.INSTANCE;
    }

    public final f3.g docRef;
    public final int index;
    public final ArrayList clientIds;
    public final String reservaId;
    public final String clientName;
    public final ReservationsFragment fragment;
    public final String fechaKey;
}
