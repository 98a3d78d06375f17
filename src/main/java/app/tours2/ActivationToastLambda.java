/*
 * Kotlin one-argument function run, through a SuccessForwarder in TourSwitchListener, when the
 * write of a tour's active flag succeeds. It ignores its Void argument and shows a short toast on
 * the card's context: "Tour 🟢 Activado" when active is true, "Tour ⛔ Pausado" otherwise.
 */
package app.tours2;

import android.widget.Toast;

import androidx.cardview.widget.CardView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ActivationToastLambda extends Lambda implements Function1 {
    public final boolean active;
    public final TourViewHolder holder;

    public ActivationToastLambda(TourViewHolder holder, boolean active) {
        super(1);
        this.active = active;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        Void ignored = (Void) obj;
        String estado = active ? "🟢 Activado" : "⛔ Pausado";
        Toast.makeText(((CardView) holder.binding.root).getContext(), "Tour " + estado, 0).show();
        return Unit.INSTANCE;
    }
}
