// Declaration for library-copy code (Glide internal); no app job reaches it.
package K0;

import android.content.res.AssetManager;

public interface a_2 {
    com.bumptech.glide.load.data.e_2 g(AssetManager assetManager, String assetPath);
}
