// Declaration for library-copy code (Material internal); no app job reaches it.
package endicons;

public abstract class DropdownDelegate {
    public abstract void handleIconClick();
}
