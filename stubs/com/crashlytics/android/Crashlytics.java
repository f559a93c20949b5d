// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, a retired SDK no registry serves): nothing is
// reported; logged exceptions go to the Android log once the kit was started with Fabric.with.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static volatile boolean started;

    @Override
    protected void onStart(Context context) {
        started = true;
    }

    public static void logException(Throwable throwable) {
        if (started) Log.w(TAG, "non-fatal", throwable);
    }
}
