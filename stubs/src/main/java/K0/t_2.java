// Declaration for library-copy code (Glide internal); no app job reaches it.
package K0;

public interface t_2 {
    s_2 e(y_2 factory);
}
