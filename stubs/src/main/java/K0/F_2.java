// Declaration for library-copy code (Glide internal); no app job reaches it.
package K0;

public class F_2 implements s_2 {
    public F_2(Object factory) {
    }
}
