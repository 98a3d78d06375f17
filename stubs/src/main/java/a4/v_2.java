// Declaration for library-copy code (gRPC internal); no app job reaches it.
package a4;

public interface v_2 {
}
