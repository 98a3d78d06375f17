// Adapter: R8 name under which the code calls androidx.viewbinding.ViewBindings.findChildViewById (i).
package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class e_2 {
    private e_2() {
    }

    public static <T extends View> T i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    // Library-copy log call (Firestore Logger): level 1 logs at debug, any other level as a warning.
    public static void h(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (level == 1) {
            android.util.Log.d(tag, message);
        } else {
            android.util.Log.w(tag, message);
        }
    }
}
