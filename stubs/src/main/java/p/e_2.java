// Declaration for library-copy code (androidx.collection ArrayMap under its R8 name); no app job reaches it.
package p;

import androidx.collection.ArrayMap;

public class e_2 extends ArrayMap {
    public e_2(int capacity) {
        super(capacity);
    }
}
