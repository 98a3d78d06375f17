/*
 * Reacts to failed ToursFragment tasks with a log line and a dialog, chosen by kind: kind 0
 * reports a failed account check with a plain acknowledge button, and any other kind, such as the
 * 1 used for the experiences query, reports failed loading and attaches NavigationAction kind 0 to
 * the button.
 */
package app.seller.profile;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import B.UiUtilsKt;

public final class ToursErrorListener implements OnFailureListener {
    public final int kind;
    public final ToursFragment fragment;

    public ToursErrorListener(ToursFragment toursFragment, int kind) {
        this.kind = kind;
        this.fragment = toursFragment;
    }

    @Override
    public final void onFailure(Exception it) {
        ToursFragment toursFragment = this.fragment;
        switch (this.kind) {
            case 0:
                UiUtilsKt.logError(it, UiUtilsKt.startMessage(it, "it", "❌ Error al verificar cuenta: "), "ToursFragment");
                // showAlertDialog does nothing once the fragment has lost its context.
                toursFragment.showAlertDialog("Validación requerida", "Error al verificar tu cuenta. Intenta más tarde.", "Entendido", null);
                break;
            default:
                Log.e("ToursFragment", UiUtilsKt.startMessage(it, "it", "⚠️ Error al cargar experiencias: ").append(it.getMessage()).toString());
                toursFragment.showAlertDialog("Atención", "Error al cargar tus experiencias. Intenta más tarde.", "Actualizar ahora", new NavigationAction(toursFragment, 0));
                break;
        }
    }
}
