// Declaration for library-copy code (Glide internal); no app job reaches it.
package L0;

public class a_2 implements K0.s_2 {
    public a_2(w0.c_2 modelCache) {
    }
}
