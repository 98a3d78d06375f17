// Declaration for library-copy code (gRPC internal); no app job reaches it.
package Y3;

public abstract class p_2 {
    public abstract p_2 a();

    public abstract void c(p_2 previous);
}
