// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers, a retired SDK no registry serves): nothing is
// sent; events go to the Android log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        Log.d(TAG, "content view: " + event.contentName + " " + event.attributes);
    }

    public void logCustom(CustomEvent event) {
        Log.d(TAG, event.eventName + " " + event.attributes);
    }
}
