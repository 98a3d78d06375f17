// Declaration for library-copy code (emoji2 internal); no app job reaches it.
package p3;

public class e_2 {
    public e_2(int kind) {
    }
}
