// Stand-in for com.google.firebase.firestore.ListenerRegistration (firebase-firestore, not served by any registry here).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; no callback reaches it afterwards. */
    void remove();
}
