// Declaration for library-copy code (unknown library runnable); no app job reaches it.
package B;

public class a_2 {
    public a_2(Object target, int kind) {
    }
}
