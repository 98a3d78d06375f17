/*
 * Receives the time picked in a dialog and writes it into a form fragment's start-time field. Kind
 * 0 writes to PropertyEditFragment and any other kind writes to TourFormFragment. The time is
 * zero-padded to HH:mm, so 9 and 5 become "09:05". The host must be the fragment class that the
 * kind expects, or the cast throws ClassCastException.
 */
package app.seller;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import app.databinding.ExperienceFormBinding;
import V3.TourFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    /**
     * Stored as a plain Fragment and cast in onTimeSet to the class that matches kind.
     */
    public final Fragment host;

    public TimeSetListener(Fragment fragment, int kind) {
        this.kind = kind;
        host = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        switch (kind) {
            case 0: {
                final PropertyEditFragment fragment = ((PropertyEditFragment) host);
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExperienceFormBinding binding = fragment.binding;
                // An unset binding throws UninitializedPropertyAccessException naming "binding".
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) binding.editStartTime).setText(String.format("%02d:%02d", hourOfDay, minuteOfHour));
                return;
            }
            default: {
                final TourFormFragment fragment = ((TourFormFragment) host);
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TourFormBinding fragmentScheduleBinding = fragment.binding;
                // A null binding throws here, before any text is written.
                Intrinsics.checkNotNull(fragmentScheduleBinding);
                ((EditText) fragmentScheduleBinding.startTimeInput).setText(
                        String.format("%02d:%02d", hourOfDay, minuteOfHour)
                );
                return;
            }
        }
    }

}
