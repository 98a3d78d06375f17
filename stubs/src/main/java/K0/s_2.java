// Declaration for library-copy code (Glide internal); no app job reaches it.
package K0;

public interface s_2 {
}
