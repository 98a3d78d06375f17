// Declaration for library-copy code (gRPC internal); no app job reaches it.
package a4;

public interface D0_2 {
    void i();
}
