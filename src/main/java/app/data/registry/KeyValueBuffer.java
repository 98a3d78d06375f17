/*
 * Collects "key=value" strings in a list. The mode fixed at construction only sets the list's
 * initial capacity, where mode 2 reserves 20 slots, and whether toString prints the list (mode 1)
 * or falls back to Object.toString.
 */
package app.data.registry;

import java.util.ArrayList;

public final class KeyValueBuffer {
    public final int mode;
    public final ArrayList entries;

    public KeyValueBuffer(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.entries = new ArrayList();
                return;
            case 2:
                this.entries = new ArrayList(20);
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    public void addEntry(Object obj, String str) {
        // The key comes first, so addEntry(5, "id") stores "id=5"; a null value is concatenated as
        // the text "null".
        this.entries.add(str + "=" + obj);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                return this.entries.toString();
            default:
                return super.toString();
        }
    }
}
