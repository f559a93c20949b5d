// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served by any registry here): nobody ever
// signs in to Firebase here, so there is no current user.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
