// Declaration for library-copy code (emoji2 internal); no app job reaches it.
package androidx.emoji2.text;

public class f {
    public Repo c;

    public static class Repo {
        public U.b_2 b;
    }
}
