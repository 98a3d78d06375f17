// Declaration for library-copy code (gRPC internal); no app job reaches it.
package Y3;

public final class o0_2 {
    public static final o0_2 j = new o0_2();

    private o0_2() {
    }

    // The status with the given cause.
    public o0_2 f(Throwable cause) {
        return this;
    }
}
