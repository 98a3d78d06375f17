package app.tours2;

import android.widget.Toast;

import androidx.cardview.widget.CardView;

import k4.h_2;

import w4.l_2;

import x4.i_2;

/**
 * Success callback for the activation write. The message reflects the value that was saved, not
 * the switch's current position.
 */
public final class ActivationToastLambda extends i_2 implements l_2 {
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
        return h_2.c;
    }
}
