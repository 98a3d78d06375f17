// Declaration for library-copy code (Material internal); no app job reaches it.
package endicons;

import android.widget.EditText;

public abstract class PasswordToggleDelegate {
    public EditText editText;

    public abstract void refreshIconState();
}
