// Stand-in for com.google.firebase.firestore.FieldValue (firebase-firestore, not served by any registry here): a
// sentinel written in place of a value and resolved by the in-memory store when the write is applied.
package com.google.firebase.firestore;

public final class FieldValue {
    enum Kind { SERVER_TIMESTAMP }

    final Kind kind;

    private FieldValue(Kind kind) {
        this.kind = kind;
    }

    /** Replaced by the time of the write. */
    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP);
    }
}
