// Declaration for library-copy code (Glide internal); no app job reaches it.
package S0;

public class b_2 {
    public Class a;
    public Class b;
}
