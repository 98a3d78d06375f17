// SecurityFragment's binding (permissions screen, layout 2131492932): a root, b back arrow, c button, d camera,
// e gallery and f_2 notification switches, filled one by one. The same R8 name also stands for firebase-components'
// ComponentContainer and firebase-storage's StorageMetadata in library-copy code, hence the Object fields and d(Object).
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
