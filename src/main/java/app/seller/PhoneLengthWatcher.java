/*
 * TextWatcher that cuts the phone field back to its first 10 characters when an edit makes it
 * longer, then moves the cursor to the end.
 */
package app.seller;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.ProfileBinding;

/** Limits the phone field to 10 characters. */
public final class PhoneLengthWatcher implements TextWatcher {
    public final ProfileBinding binding;

    public PhoneLengthWatcher(ProfileBinding profileBinding) {
        this.binding = profileBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable == null || editable.length() <= 10) {
            return;
        }
        int length = editable.length();
        // The length is above 10 here, so the bound is always 10. The setText below re-enters
        // afterTextChanged with exactly 10 characters, which returns at the first check, so the
        // watcher does not loop.
        CharSequence charSequenceSubSequence = editable.subSequence(0, 10 > length ? length : 10);
        ProfileBinding profileBinding = this.binding;
        profileBinding.phoneField.setText(charSequenceSubSequence);
        profileBinding.phoneField.setSelection(charSequenceSubSequence.length());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
