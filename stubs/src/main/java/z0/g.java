// Declaration for library-copy code (Lottie internal); no app job reaches it.
package z0;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

public final class g {
    public static L1.g a;

    private g() {
    }

    public static void a(Path path, float startValue, float endValue, float offsetValue) {
        Utils.applyTrimPathIfNeeded(path, startValue, endValue, offsetValue);
    }
}
