// Stand-in for com.google.firebase.FirebaseApp (firebase-common, not served by any registry here): holds the
// application Context the other Firebase stand-ins use. Like the real app's start-up provider, it finds the running
// Application by itself when initializeApp was not called.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            // No Firebase options are read here; the library loads them from the app's resources
            // and returns null when none are found.
            instance = new FirebaseApp(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            Context app = android.app.ActivityThread.currentApplication();
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process; call FirebaseApp.initializeApp(Context) first.");
            }
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
