// Declaration for library-copy code (appcompat menu internal); no app job reaches it.
package j;

public class k_2 {
    public i.m c;
    public i.x_2 e;
    public int E;
}
