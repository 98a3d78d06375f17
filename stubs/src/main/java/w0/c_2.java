// AboutFragment's binding (layout 2131492933): the root and b, the back arrow. The same R8 name also stands for
// Glide's ModelCache in library-copy code, hence the size constructor.
package w0;

import com.bumptech.glide.load.model.ModelCache;

public class c_2 extends ModelCache {
    public Object b;

    public c_2(Object root, Object backArrow) {
        this.b = backArrow;
    }

    public c_2(int size) {
        super(size);
    }
}
