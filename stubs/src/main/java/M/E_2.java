// Declaration for library-copy code (emoji2 internal); no app job reaches it.
package M;

import java.nio.ByteBuffer;

public class E_2 {
    public int a;
    public ByteBuffer d;

    // Offset of a field from its vtable slot, or 0 when the table has no such field.
    public int a(int vtableOffset) {
        int vtable = a - d.getInt(a);
        return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
    }
}
