// Stand-in for Firestore's SetOptions: whether set() merges into the stored document or overwrites it.
package com.google.firebase.firestore;

public final class SetOptions {
    /** Plain set(): the document is replaced. */
    public static final SetOptions OVERWRITE = new SetOptions(false);
    private static final SetOptions MERGE = new SetOptions(true);

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
