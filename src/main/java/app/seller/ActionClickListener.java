/*
 * Handles clicks on the reservations screen, choosing one of three actions from the kind given at
 * construction. Kind 0 reads the seller's experience document under tours and passes it on to
 * TourControlAction kind 2. Kind 1 shows an end-of-experience reminder dialog, and its accept
 * button runs DialogConfirmListener kind 0. Any other kind goes back. The fragment's db, userId
 * and experienceId must be set before a click arrives.
 */
package app.seller;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, falls to
     * the back-navigation default.
     */
    public final int kind;
    public final ReservationsFragment owner;

    public ActionClickListener(ReservationsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                final ReservationsFragment fragment = owner;
                Task tarea = fragment.db.a("tours").document(fragment.userId).collection("experiencias").document(fragment.experienceId).get();
                // The success result reaches TourControlAction through SuccessDispatcher2 with
                // selector 13; a failed read goes to FailureListener with code 10.
                tarea.addOnSuccessListener(new SuccessDispatcher2(new TourControlAction(fragment, 2),13)).addOnFailureListener(new FailureListener(fragment,10));
                return;
            }
            case 1: {
                final ReservationsFragment fragment = owner;

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle("\ud83c\udf1f Fin de la experiencia");

                String mensaje =
                        "Recuerda que al terminar el tour debes avisarles a las personas que la experiencia ha concluido, mostrarles una sonrisa" +
                                "\u2026 \u00a1y que vengan las propinas, son tuyas!";

                builder.setMessage(mensaje);
                builder.setPositiveButton("Aceptar", new DialogConfirmListener(fragment,0));
                // Cancelable, so tapping outside or pressing back closes the dialog without
                // running the accept listener.
                builder.setCancelable(true);
                builder.show();
                return;
            }
            default: {
                final Fragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sends the same back event the system button would, so any back callbacks the
                // activity has registered get it first.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }

}
