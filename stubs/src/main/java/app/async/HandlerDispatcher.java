// Declaration for library-copy code (kotlinx-coroutines-android internal); no app job reaches it.
package app.async;

import android.os.Handler;

public class HandlerDispatcher {
    public Handler handler;
}
