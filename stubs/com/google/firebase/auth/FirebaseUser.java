// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served by any registry here).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
