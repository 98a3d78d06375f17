// Declaration for library-copy code (unknown library internal, perhaps androidx.transition); no app job reaches it.
package j0;

public interface r_2 {
    void a(p_2 listener, s_2 source);
}
