/*
 * Key listener that wraps another KeyListener. The only handling it adds is on key down for
 * KeyEvent codes 67 (KEYCODE_DEL) and 112 (KEYCODE_FORWARD_DEL), which go to C3.g.s before the
 * delegate. Every other call and key code goes straight to the delegate.
 */
package text.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final p3.e_2 helper;

    public EmojiKeyListener(KeyListener keyListener) {
        p3.e_2 emojiCompatHandleKeyDown = new p3.e_2(15);
        this.delegate = keyListener;
        this.helper = emojiCompatHandleKeyDown;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        boolean processedBySelector;
        p3.e_2 selector = this.helper;
        selector.getClass();

        // C3.g.s gets true for forward delete and false for delete; other key codes are never
        // passed to it.
        switch (keyCode) {
            case 112:
                processedBySelector = C3.g.s(editable, event, true);
                break;
            case 67:
                processedBySelector = C3.g.s(editable, event, false);
                break;
            default:
                processedBySelector = false;
                break;
        }
        // When s has handled the key, the meta key state is advanced as after any keypress and the
        // delegate is skipped, so the key is consumed only once.
        if (processedBySelector) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        return processedBySelector || this.delegate.onKeyDown(view, editable, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent event) {
        return this.delegate.onKeyOther(view, editable, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, editable, keyCode, event);
    }
}
