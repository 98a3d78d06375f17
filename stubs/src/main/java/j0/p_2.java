// Declaration for library-copy code (unknown library internal, perhaps androidx.transition); no app job reaches it.
package j0;

public interface p_2 {
    void f(s_2 source);

    void c(s_2 source);

    void e(s_2 source);
}
