/*
 * Adds a language to the vendor profile when Done (IME action 6) is pressed in languageInput. The
 * text is lower-cased with Locale.ROOT, added to chips, shown through addChip, and then the field
 * is cleared.
 */
package app.seller;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import databinding.ProfileBinding;
import B.UiUtilsKt;

public final class TagEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final ProfileBinding binding;
    public final VendorProfileFragment state;

    public TagEditorActionListener(ProfileBinding binding, VendorProfileFragment state) {
        this.binding = binding;
        this.state = state;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        ProfileBinding profileBinding = binding;
        VendorProfileFragment state = this.state;
        EditText editText = profileBinding.languageInput;

        ArrayList idiomas = state.chips;
        if (i == 6) {
            String text = UiUtilsKt.textOf(editText).toLowerCase(Locale.ROOT);
            // Duplicates are compared after lower-casing, so once "english" is listed, a typed
            // "English" is ignored and left in the field.
            if (text.length() > 0 && !idiomas.contains(text)) {
                idiomas.add(text);
                state.addChip(text);
                Editable editableText = editText.getText();
                if (editableText != null) {
                    editableText.clear();
                }
            }
            // Done counts as handled even for empty or repeated text; other actions return false.
            return true;
        }
        return false;
    }
}
