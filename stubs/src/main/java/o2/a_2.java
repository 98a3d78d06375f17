// Declaration for library-copy code (Material internal); no app job reaches it.
package o2;

import com.google.android.material.chip.Chip;

public abstract class a_2 {
    public boolean e;

    public abstract boolean a(Chip chip);

    public abstract boolean e(Chip chip, boolean allowEmpty);

    public abstract void d();
}
