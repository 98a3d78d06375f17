// Declaration for library-copy code (firebase-components internal); no app job reaches it.
package T2;

public final class r_2 {
    private r_2() {
    }

    // An unqualified reference to the given type.
    public static r_2 a(Class type) {
        return new r_2();
    }
}
