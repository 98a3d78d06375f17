/*
 * Runnable that ends a press animation: it animates the register screen's submit button back to
 * scale 1.
 */
package common;

import com.lorvilix.nativos.RegisterActivity;

/**
 * End action of the register button's press animation: kind 1 scales the button back to its full
 * size over 100 ms.
 */
public final class ButtonAnimationEnd implements Runnable {
    public final RegisterActivity activity;
    public final int kind;

    public ButtonAnimationEnd(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // animate() starts on its own at the next frame, so no start call is needed.
        activity.binding.submitButton.animate().scaleX(1f).scaleY(1f).setDuration(100L);
    }
}
