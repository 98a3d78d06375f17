// Declaration for library-copy code (emoji2 EmojiProcessor / Glide pool internal); no app job reaches it.
package C3;

import android.text.Editable;
import android.view.KeyEvent;

import androidx.emoji2.text.EmojiCompat;

public class g {
    public static boolean s(Editable editable, KeyEvent event, boolean forwardDelete) {
        return EmojiCompat.handleOnKeyDown(editable, forwardDelete ? KeyEvent.KEYCODE_FORWARD_DEL : KeyEvent.KEYCODE_DEL, event);
    }
}
