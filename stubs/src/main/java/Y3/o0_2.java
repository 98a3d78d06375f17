// Declaration for library-copy code (gRPC internal); no app job reaches it.
package Y3;

public final class o0_2 {
    public static final o0_2 j = new o0_2("UNAUTHENTICATED", null);
    public final String code;
    public final Throwable cause;

    private o0_2(String code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    // The same status carrying the given cause.
    public o0_2 f(Throwable cause) {
        return new o0_2(code, cause);
    }
}
