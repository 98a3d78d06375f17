// Declaration for library-copy code (emoji2 internal); no app job reaches it.
package i4;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

public class c_2 {
    public c_2(int kind) {
    }

    public static boolean r(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        return EmojiCompat.handleDeleteSurroundingText(connection, editable, beforeLength, afterLength, inCodePoints);
    }
}
