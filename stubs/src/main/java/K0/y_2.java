// Declaration for library-copy code (Glide internal); no app job reaches it.
package K0;

public class y_2 {
}
