// Declaration for library-copy code (gRPC Metadata internal): an ordered list of header key/value pairs; no app job reaches it.
package Y3;

import java.util.ArrayList;
import java.util.List;

public class a0_2 {
    public final List<Object[]> entries = new ArrayList<>();

    // Adds one header value under the key.
    public void f(Object key, Object value) {
        entries.add(new Object[] {key, value});
    }

    // Appends every header of other.
    public void d(a0_2 other) {
        entries.addAll(other.entries);
    }
}
