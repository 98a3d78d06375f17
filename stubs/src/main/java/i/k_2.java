// Declaration for library-copy code (appcompat menu internal); no app job reaches it.
package i;

import android.view.MenuItem;

public interface k_2 {
    boolean d(m menu, MenuItem item);

    void h(m menu);
}
