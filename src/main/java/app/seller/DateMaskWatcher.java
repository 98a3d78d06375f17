/*
 * TextWatcher that rewrites the birth-date field after every edit. It strips slashes, keeps at
 * most six characters and reinserts a slash after the second and fourth. A shared BooleanRef makes
 * it ignore the change its own setText causes.
 */
package app.seller;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import databinding.ProfileBinding;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/** Formats the birth date field as dd/mm/yy while typing. */
public final class DateMaskWatcher implements TextWatcher {
    public final BooleanRef changing;
    public final VendorProfileFragment host;

    public DateMaskWatcher(BooleanRef booleanRef, VendorProfileFragment vendorProfileFragment) {
        this.changing = booleanRef;
        this.host = vendorProfileFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Returns while changing is set, because the setText below fires afterTextChanged again on
        // this same watcher.
        if (this.changing.element || s == null || s.length() == 0) {
            return;
        }
        this.changing.element = true;
        // Only slashes are removed; letters or other characters stay and count toward the six
        // kept.
        String strReplace = StringsKt.replace(String.valueOf(s), "/", "", false);
        int length = strReplace.length();
        if (length > 6) {
            length = 6;
        }
        String strSubstring = strReplace.substring(0, length);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (int i2 = 0; i2 < strSubstring.length(); i2++) {
            sb.append(strSubstring.charAt(i2));
            // A slash is added after positions 1 and 3 only when a later character exists: "0101"
            // becomes "01/01", "010190" becomes "01/01/90", and "01" stays "01".
            if ((i == 1 || i == 3) && i < StringsKt.getLastIndex(strSubstring)) {
                sb.append("/");
            }
            i++;
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        ProfileBinding profileBinding = this.host.binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = profileBinding.birthDateField;
        editText.setText(string);
        // Places the cursor after the last character of the rewritten text.
        editText.setSelection(string.length());
        this.changing.element = false;
    }
}
