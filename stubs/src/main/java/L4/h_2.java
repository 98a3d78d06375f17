// Declaration for library-copy code (unknown Kotlin/coroutines internal); no app job reaches it.
package L4;

public interface h_2 {
    void c();
}
