// Declaration for library-copy code (Glide internal); no app job reaches it.
package K0;

public class D_2 {
    public static final D_2 b = new D_2();
}
