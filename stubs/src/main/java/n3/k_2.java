// Declaration for library-copy code (Firestore internal); no app job reaches it.
package n3;

public final class k_2 {
    public static Object c;
    public static Object d;

    private k_2() {
    }
}
