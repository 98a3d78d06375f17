// Declaration for library-copy code (Glide internal); no app job reaches it.
package G0;

public class m {
    public m(p_2 diskCacheProvider, C3.g pool) {
    }
}
