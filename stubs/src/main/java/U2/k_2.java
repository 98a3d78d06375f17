// Declaration for library-copy code (firebase-common UiExecutor internal); no app job reaches it.
package U2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum k_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
