// Declaration for library-copy code (Glide internal); no app job reaches it.
package g1;

public interface b_2 {
    Object b();
}
