// Declaration for library-copy code (androidx.concurrent AbstractResolvableFuture internal); no app job reaches it.
package r;

public final class h_2 {
    public static Helper f;

    private h_2() {
    }

    public static void c(Object future) {
        throw new UnsupportedOperationException("AbstractResolvableFuture internals are not available");
    }

    public interface Helper {
        boolean e(Object future, Object expect, Object update);
    }
}
