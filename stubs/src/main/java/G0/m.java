// Declaration for library-copy code (Glide internal); no app job reaches it.
package G0;

public class m {
    public final p_2 diskCacheProvider;
    public final C3.g pool;

    public m(p_2 diskCacheProvider, C3.g pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
