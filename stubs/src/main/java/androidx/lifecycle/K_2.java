// Declaration for library-copy code (lifecycle SavedStateHandleSupport internal, not in the served lifecycle); no app job reaches it.
package androidx.lifecycle;

public final class K_2 {
    private K_2() {
    }

    public static Object e(ViewModelStoreOwner owner) {
        throw new UnsupportedOperationException("SavedStateHandleSupport is not part of the served lifecycle library");
    }
}
