// Declaration for library-copy code (Firestore internal); no app job reaches it.
package o3;

public interface o_2 {
    void d(Object value);
}
