// Declaration for library-copy code (Glide internal); no app job reaches it.
package K0;

import android.net.Uri;

public interface E_2 {
    com.bumptech.glide.load.data.e_2 c(Uri uri);
}
