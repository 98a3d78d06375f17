// Declaration for library-copy code (gRPC Metadata internal): header key/value pairs; no app job reaches it.
package Y3;

public class a0_2 {
    // Adds one header value under the key.
    public void f(Object key, Object value) {
    }

    // Appends every header of other.
    public void d(a0_2 other) {
    }
}
