/*
 * Input connection wrapper for an EditText. Deleting surrounding text goes first through the
 * helper's static r method and only then to the wrapped connection. On creation the wrapper tells
 * the editor which emoji metadata version is loaded. It is built non-mutable, so its target
 * connection stays fixed.
 */
package text.emoji;

import M.E_2;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.k_2;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final i4.c_2 helper;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        super(inputConnection, false);
        i4.c_2 emojiCompatBridge = new i4.c_2(15);
        this.editText = editText;
        this.helper = emojiCompatBridge;
        // Nothing is written to editorInfo when k_2.k is null, when k_2.a().b() is anything but 1,
        // or when editorInfo is null. The deletion overrides below work the same in those cases.
        if (k_2.k == null) {
            return;
        }
        k_2 emojiCompatInstance = k_2.a();
        if (emojiCompatInstance.b() != 1) {
            return;
        }
        if (editorInfo == null) {
            return;
        }
        if (editorInfo.extras == null) {
            // extras may be null on the incoming EditorInfo, so a Bundle is created before the two
            // values are put into it.
            editorInfo.extras = new Bundle();
        }
        androidx.emoji2.text.f metadataRepo = emojiCompatInstance.e;
        metadataRepo.getClass();

        // Reports the loaded emoji metadata version to the editor
        E_2 table = (U.b_2) metadataRepo.c.b;
        int offset = table.a(4);
        int metadataVersion = 0;
        // A zero offset from the table lookup leaves the reported version at 0; otherwise the int
        // is read at that offset plus table.a.
        if (offset != 0) {
            metadataVersion = ((ByteBuffer) table.d).getInt(offset + table.a);
        }
        editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", metadataVersion);
        editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        this.helper.getClass();
        // When r returns false, the wrapped connection performs the deletion. The last argument is
        // false here and true in the code-point variant below.
        return i4.c_2.r(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        this.helper.getClass();
        return i4.c_2.r(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
