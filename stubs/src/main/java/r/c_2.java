// Declaration for library-copy code (androidx.concurrent AbstractResolvableFuture internal); no app job reaches it.
package r;

public final class c_2 {
    public c_2(Throwable exception) {
    }
}
