/*
 * Guard in front of EmojiTextViewHelper: each override checks k_2.k and forwards only when it is
 * non-null. Otherwise, filters pass through unchanged and refresh requests are dropped. w only
 * records the enabled flag, so a later call can apply it.
 */
package text.emoji;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.k_2;

public final class EmojiTextViewDelegate extends J1.a_2 {
    public final EmojiTextViewHelper helper;

    public EmojiTextViewDelegate(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public final InputFilter[] j(InputFilter[] filters) {
        if ((k_2.k != null)) {
            return this.helper.j(filters);
        }
        return filters;
    }

    @Override
    public final void u(boolean refresh) {
        if (!(k_2.k != null)) {
            return;
        }
        this.helper.u(refresh);
    }

    @Override
    public final void w(boolean enabled) {
        EmojiTextViewHelper emojiTextViewHelper = this.helper;
        if (!(k_2.k != null)) {
            emojiTextViewHelper.enabled = enabled;
            return;
        }
        emojiTextViewHelper.w(enabled);
    }
}
