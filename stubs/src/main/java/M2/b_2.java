// Declaration for library-copy code (App Check token result internal); no app job reaches it.
package M2;

public class b_2 {
    public String a;
}
