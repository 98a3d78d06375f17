// Declaration for library-copy code (Firestore internal); no app job reaches it.
package n3;

public abstract class n_2 {
    public static Object g;
    public static Object h;
    public static Object i;
    public static String j;
    public String e;
    public p_2 f;
}
