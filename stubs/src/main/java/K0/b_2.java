// Declaration for library-copy code (Glide internal); no app job reaches it.
package K0;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class b_2 implements s_2 {
    public b_2(int kind, AssetManager assetManager, Object factory) {
    }

    public b_2(Resources resources, Object uriLoader) {
    }
}
