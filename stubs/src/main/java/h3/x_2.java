// Declaration for library-copy code (Firestore internal); no app job reaches it.
package h3;

public class x_2 {
    public x_2(f3.s_2 source) {
    }
}
