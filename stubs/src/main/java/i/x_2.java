// Declaration for library-copy code (appcompat menu internal); no app job reaches it.
package i;

public interface x_2 {
    void a(m menu, boolean allMenusAreClosing);

    boolean l(m menu);
}
