// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served by any registry here): there is no
// current user until an anonymous sign-in, which makes one with a new random uid on this device.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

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

    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            // The user is held only in memory, so a new process starts with no current user,
            // whereas the library keeps the signed-in user across restarts.
            final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            currentUser = new FirebaseUser() {
                @Override
                public String getUid() {
                    return uid;
                }
            };
        }
        final FirebaseUser user = currentUser;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
