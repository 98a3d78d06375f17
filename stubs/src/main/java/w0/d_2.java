// Declaration for library-copy code (Material internal); no app job reaches it.
package w0;

public class d_2 implements o2.g {
    public Object b;
}
