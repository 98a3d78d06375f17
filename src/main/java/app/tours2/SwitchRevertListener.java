/*
 * Failure listener for the write of a tour's active flag: it shows an error toast and sets the
 * switch back to the opposite of the requested value, checked, so the card again shows the state
 * that was not changed.
 */
package app.tours2;

import android.widget.Switch;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.databinding.TourItemBinding;

import com.google.android.gms.tasks.OnFailureListener;

public final class SwitchRevertListener implements OnFailureListener {
    public final TourViewHolder holder;
    public final boolean checked;

    public SwitchRevertListener(TourViewHolder holder, boolean checked) {
        this.holder = holder;
        this.checked = checked;
    }

    @Override
    public final void onFailure(Exception e) {
        TourViewHolder holder = this.holder;
        TourItemBinding binding = holder.binding;
        Toast.makeText(((CardView) binding.root).getContext(), "Error al actualizar estado", 0).show();
        // setChecked calls the switch's change listener during the call when the state changes.
        // With reverting true, TourSwitchListener returns at once and the revert starts no second
        // write, so the flag must be set before the call and cleared after it.
        holder.reverting = true;
        ((Switch) binding.availabilitySwitch).setChecked(!checked);
        holder.reverting = false;
        (System.out).println("⚠️ Error al cambiar estado: " + e.getMessage());
    }
}
