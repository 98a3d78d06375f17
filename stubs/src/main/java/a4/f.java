// Declaration for library-copy code (unknown library holder); no app job reaches it.
package a4;

public interface f {
    void h(Object task);
}
