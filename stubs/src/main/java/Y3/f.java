// Declaration for library-copy code (gRPC internal); no app job reaches it.
package Y3;

public interface f {
    void e(Object listener, a0_2 headers);

    void b();

    void c();
}
