// Declaration for library-copy code (Glide internal); no app job reaches it.
package G0;

public interface p_2 {
}
