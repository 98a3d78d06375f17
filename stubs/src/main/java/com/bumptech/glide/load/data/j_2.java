// Declaration for library-copy code (Glide internal); no app job reaches it.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class j_2 implements e_2 {
    public j_2(AssetManager assetManager, String assetPath, int kind) {
    }
}
