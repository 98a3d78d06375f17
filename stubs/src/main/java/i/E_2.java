// Declaration for library-copy code (appcompat menu internal); no app job reaches it.
package i;

public class E_2 extends m {
    public m F;
    public Item G;

    public static class Item {
        public int a;
    }
}
