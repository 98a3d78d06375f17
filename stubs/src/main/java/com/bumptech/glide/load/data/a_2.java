// Declaration for library-copy code (Glide internal); no app job reaches it.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
    }
}
