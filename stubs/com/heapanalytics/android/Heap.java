// Stand-in for com.heapanalytics.android.Heap (heap-android-client, not served by any registry here): nothing is
// sent; identities and events go to the Android log.
package com.heapanalytics.android;

import android.util.Log;

import java.util.Map;

public final class Heap {
    private static final String TAG = "Heap";

    private Heap() {}

    public static void identify(String identity) {
        Log.d(TAG, "identify " + identity);
    }

    public static void track(String event, Map<String, String> properties) {
        Log.d(TAG, "track " + event + " " + properties);
    }
}
