/*
 * Replays a Lottie animation when run. The action code is stored, but both of its cases call
 * playAnimation on the same view.
 */
package app.seller;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieReplayRunnable implements Runnable {
    public final int action;
    public final LottieAnimationView animationView;

    public LottieReplayRunnable(LottieAnimationView lottieAnimationView, int action) {
        this.action = action;
        this.animationView = lottieAnimationView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LottieAnimationView lottieAnimationView = this.animationView;
        switch (this.action) {
            case 0:
                lottieAnimationView.playAnimation();
                break;
            default:
                lottieAnimationView.playAnimation();
                break;
        }
    }
}
