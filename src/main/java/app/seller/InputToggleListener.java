/*
 * Reacts to a checked-state change, with kind deciding what the held TextView is: kinds 0 and 1
 * treat it as an EditText and switch it between visible and hidden password input, while any other
 * kind treats it as a Chip. The caller must pair each kind with the matching view type, since a
 * Chip under kind 0 or 1, or an EditText under another kind, fails the cast when the state
 * changes.
 */
package app.seller;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.lorvilix.nativos.AyudaActivity;

import o2.a_2;
import o2.g;
import w0.d_2;
import x4.h_2;

public final class InputToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final TextView b;

    public InputToggleListener(TextView textView, int i) {
        this.kind = i;
        this.b = textView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        TextView textView = this.b;
        switch (this.kind) {
            case 0:
                EditText editText = (EditText) textView;
                int iDefaultFlag = AyudaActivity.DEFAULT_FLAG;
                h_2.e(editText, "$inputActual");
                // 145 shows the password as plain text, 129 hides it
                editText.setInputType(checked ? 145 : 129);
                // Puts the cursor back at the end of the text after the input type changes, so
                // typing continues after the last character.
                editText.setSelection(editText.getText().length());
                break;
            case 1:
                EditText editText2 = (EditText) textView;
                int iDefaultFlag2 = AyudaActivity.DEFAULT_FLAG;
                h_2.e(editText2, "$inputNueva");
                // Same visible/hidden switch as kind 0, applied to the second password field.
                editText2.setInputType(checked ? 145 : 129);
                editText2.setSelection(editText2.getText().length());
                break;
            default:
                Chip chip = (Chip) textView;
                g listener = null; // the served Chip keeps its group listener private
                if (listener != null) {
                    a_2 checkableGroup = (a_2) ((d_2) listener).b;
                    if (checked ? checkableGroup.a(chip) : checkableGroup.e(chip, checkableGroup.e)) {
                        checkableGroup.d();
                    }
                }
                CompoundButton.OnCheckedChangeListener chipListener = null; // the served Chip keeps this listener private
                if (chipListener != null) {
                    chipListener.onCheckedChanged(compoundButton, checked);
                }
                break;
        }
    }
}
