// Declaration for library-copy code (appcompat menu internal); no app job reaches it.
package i;

public class m {
    // The root menu; a menu with no parent is its own root.
    public m k() {
        return this;
    }

    // Closes the menu; this declaration holds no open presenters.
    public void c(boolean allMenusAreClosing) {
    }
}
