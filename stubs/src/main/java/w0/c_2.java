// Declaration for library-copy code (Glide ModelCache under its R8 name); no app job reaches it.
package w0;

import com.bumptech.glide.load.model.ModelCache;

public class c_2 extends ModelCache {
    public c_2(int size) {
        super(size);
    }
}
