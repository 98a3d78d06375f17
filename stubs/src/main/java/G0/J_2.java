// Declaration for library-copy code (firebase-storage StorageMetadata.MetadataValue internal); no app job reaches it.
package G0;

public final class J_2 {
    public final boolean b;
    public final Object c;

    private J_2(boolean userProvided, Object value) {
        this.b = userProvided;
        this.c = value;
    }

    public static J_2 e(Object defaultValue) {
        return new J_2(false, defaultValue);
    }

    public static J_2 f(Object userValue) {
        return new J_2(true, userValue);
    }
}
