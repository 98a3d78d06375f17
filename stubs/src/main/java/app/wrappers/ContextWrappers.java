// Declaration for library-copy code (play-services-basement Wrappers internal); no app job reaches it.
package app.wrappers;

import android.content.Context;

public final class ContextWrappers {
    public final Context context;

    private ContextWrappers(Context context) {
        this.context = context;
    }

    public static ContextWrappers forContext(Context context) {
        return new ContextWrappers(context);
    }
}
