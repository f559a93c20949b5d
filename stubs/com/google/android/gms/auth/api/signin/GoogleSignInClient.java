// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth, not served by any
// registry here; GoogleSignInOptions and GoogleSignInAccount come from the served play-services-base). Nobody is
// signed in with Google here: sign-out and revoke always succeed.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    /** The action of the real sign-in screen; no activity of this app answers it. */
    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public GoogleSignInOptions getOptions() {
        return options;
    }

    /** The intent that would start Google's sign-in screen; its result always reads as "nobody signed in". */
    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION).putExtra("packageName", context.getPackageName());
    }

    public Task<Void> signOut() {
        // The task is already complete when it is returned, and nothing is cleared; the library
        // also clears the account it cached at sign-in.
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}
