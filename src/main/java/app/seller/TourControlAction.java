/*
 * Handles tour-control callbacks for ReservationsFragment, with mode choosing among marking the
 * tour started, opening a chat with a client, asking the guide to confirm the start, and syncing
 * the start and finish buttons from stored state. The started flag lives in the TourPrefs
 * SharedPreferences under a key built from the fragment's date. Mode 0 and the default branch both
 * write that key, so the local buttons follow whichever ran last. Mode 2's Iniciar button is wired
 * to DialogConfirmListener, and mode 0 continues with a request on the seller's vendedor document,
 * handled by SwitchLambda.
 */
package app.seller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.async.SwitchLambda;
import app.model.ClientReservation;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lorvilix.nativos.ChatGuiaActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TourControlAction extends Lambda implements Function1 {

    /**
     * Arity one for the Kotlin Lambda base; mode picks the branch in invoke, and values outside 0
     * to 2 take the default branch.
     */
    public TourControlAction(ReservationsFragment fragment, int mode) {

        super(1);

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                Void unusedResult = (Void)value;
                ReservationsFragment context = this.fragment;
                SharedPreferences prefs = context.requireContext().getSharedPreferences("TourPrefs", 0);
                boolean estado = true;
                // Stores true under TourIniciado_<date>, e.g. date d7 gives the key
                // TourIniciado_d7, so each date keeps its own flag.
                prefs.edit().putBoolean("TourIniciado_" + context.date, estado).apply();
                View startButton = this.fragment.startButton;
                if (startButton == null) {
                    x4.h_2.g("mbIniciar");
                    throw null;
                } else {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the start button hides and the
                    // finish button shows. A missing view ends the callback with throw null before
                    // any request starts.
                    startButton.setVisibility(8);
                    View finishButton = this.fragment.finishButton;
                    if (finishButton == null) {
                        x4.h_2.g("mbTerminar");
                        throw null;
                    } else {
                        finishButton.setVisibility(0);
                        FirebaseFirestore db = this.fragment.db;

                        f3.b_2 reservaColRef = db.a("reserva");
                        String userId = this.fragment.userId;

                        // This path, reserva/<userId>/Experiencia/<experienceId>/fechas/<date>,
                        // goes to SwitchLambda with the fragment. The request started here targets
                        // the vendedor document of the same user.
                        f3.g docRef = reservaColRef
                                .j(userId)
                                .a("Experiencia")
                                .j(this.fragment.experienceId)
                                .a("fechas")
                                .j(this.fragment.date);

                        Task task = db.a("vendedor").j(userId).c();
                        SwitchLambda callback = new SwitchLambda(8, docRef, this.fragment);
                        task.addOnSuccessListener(new SuccessDispatcher2(callback, 16))
                                .addOnFailureListener(new LogFailureListener(14));

                        return Unit.INSTANCE;
                    }
                }
            }
            case 1: {
                // Mode 1 receives the tapped ClientReservation. The chat opens with the client's
                // id, and the experience id travels under the idReserva extra.
                ClientReservation reserva = (ClientReservation)value;
                x4.h_2.e(reserva, "reserva");
                String clienteId = reserva.clientId;
                ReservationsFragment fragmentContext = this.fragment;
                Intent chatIntent = new Intent(fragmentContext.requireContext(), ChatGuiaActivity.class);
                chatIntent.putExtra("clienteId", clienteId);
                chatIntent.putExtra("idReserva", fragmentContext.experienceId);
                fragmentContext.startActivity(chatIntent);
                return Unit.INSTANCE;
            }
            case 2: {
                f3.h_2 snapshot = (f3.h_2)value;
                String nombreTour = snapshot.g("nombre");
                // Mode 2 puts the snapshot's nombre value in the confirmation text and falls back
                // to tu experiencia when it is null.
                if (nombreTour == null) nombreTour = "tu experiencia";

                ReservationsFragment ctx = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx.requireContext());

                builder.setTitle("\u00a1Listo para comenzar!");
                CharSequence message = B.UiUtilsKt.concat(
                        "Est\u00e1s a punto de iniciar tu experiencia \"",
                        nombreTour,
                        "\".\n\nRecuerda dar las instrucciones necesarias de seguridad y mostrar siempre buena actitud.\n\n\u00a1Suerte!"
                );
                builder.setMessage(message);

                builder.setPositiveButton("Iniciar", new DialogConfirmListener(ctx, 1));

                DialogDismissListener cancelListener = new DialogDismissListener(1);
                builder.setNegativeButton("Cancelar", cancelListener);

                // Not cancelable, so the guide has to choose Iniciar or Cancelar.
                builder.setCancelable(false);
                builder.show();

                return Unit.INSTANCE;
            }
            default: {
                f3.h_2 snapshot = (f3.h_2)value;
                // Runs only when snapshot.b() is true; otherwise the preferences and buttons are
                // left unchanged.
                if (snapshot.b()) {
                    Boolean iniciado = (Boolean)snapshot.get("TourIniciado", Boolean.class);
                    // A missing TourIniciado field counts as false, which shows the start button.
                    if (iniciado == null) iniciado = Boolean.FALSE;

                    ReservationsFragment frag = this.fragment;
                    Context ctx = frag.requireContext();

                    // Copies the server value into the same TourIniciado_<date> key that mode 0
                    // writes.
                    ctx.getSharedPreferences("TourPrefs", 0)
                            .edit()
                            .putBoolean("TourIniciado_" + frag.date, iniciado)
                            .apply();

                    View btnIniciar = frag.startButton;
                    if (btnIniciar == null) {
                        x4.h_2.g("mbIniciar");
                        throw null;
                    }

                    // Afterwards exactly one of the two buttons is visible: start when not yet
                    // started, finish once started.
                    btnIniciar.setVisibility(iniciado ? View.GONE : View.VISIBLE);

                    View btnTerminar = frag.finishButton;
                    if (btnTerminar == null) {
                        x4.h_2.g("mbTerminar");
                        throw null;
                    }

                    btnTerminar.setVisibility(iniciado ? View.VISIBLE : View.GONE);
                }

                return Unit.INSTANCE;
            }
        }
    }

    public final int mode;
    public final ReservationsFragment fragment;
}
