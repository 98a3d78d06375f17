// Declaration for library-copy code (firebase-components ComponentContainer / firebase-storage StorageMetadata internal); no app job reaches it.
package S2;

import java.util.Set;

public class o_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f_2;

    // The set of every registered component of the given qualified type; this declaration holds no components.
    public Set d(Object qualifiedType) {
        throw new UnsupportedOperationException("no component registry in this declaration");
    }
}
