/*
 * Disposable handle that removes the stored task from the dispatcher's handler queue on dispose,
 * so a still-pending post of it will not run.
 */
package app.async;

import app.coroutines.Disposable;
import app.coroutines.ResumeTask;

public final class CallbackCanceller implements Disposable {

    public final HandlerDispatcher host;
    public final ResumeTask runnable;

    public CallbackCanceller(HandlerDispatcher host, ResumeTask runnable) {
        this.host = host;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        host.handler.removeCallbacks(runnable);
    }

}
