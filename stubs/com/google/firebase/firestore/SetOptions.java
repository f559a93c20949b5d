// Stand-in for com.google.firebase.firestore.SetOptions (firebase-firestore, not served by any registry here).
package com.google.firebase.firestore;

/**
 * Unlike Firestore's SetOptions, there are no mergeFields variants here.
 */
public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    /** set() merges the given fields (nested maps too) into the document instead of replacing it. */
    public static SetOptions merge() {
        return MERGE;
    }
}
