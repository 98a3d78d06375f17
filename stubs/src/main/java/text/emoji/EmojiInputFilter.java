// Declaration for library-copy code (emoji2 internal); no app job reaches it.
package text.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public class EmojiInputFilter implements InputFilter {
    public EmojiInputFilter(TextView textView) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The real filter instead waits for loading to finish, then processes the text.
        if (!EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return null;
        }
        return EmojiCompat.get().process(source, start, end);
    }
}
