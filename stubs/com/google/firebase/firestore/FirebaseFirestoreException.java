// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore, not served by any
// registry here): why a Firestore operation failed.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * No error code is kept, while the real class also carries a Code returned by getCode().
     */
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
