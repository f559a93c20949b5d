// Part of the Firebase stand-ins (the real SDKs are not served by any registry here): delivers listener callbacks
// on the main thread, as the real SDKs do, or at once where no Android main looper exists (plain JVM).
package com.google.firebase.internal;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {}

    public static void post(Runnable r) {
        Looper main = null;
        try {
            main = Looper.getMainLooper();
        } catch (RuntimeException ignored) {
            // no Android runtime
        }
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
