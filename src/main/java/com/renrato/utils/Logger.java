/*
 * Each method forwards to android.util.Log only when the compile-time flag Constants.isDebug is
 * true; with the false set there, every call does nothing.
 */
package com.renrato.utils;

import android.util.Log;

/**
 * Logging for the older app: writes to logcat only when Constants.isDebug is set.
 */
public class Logger {

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (Constants.isDebug) Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        if (Constants.isDebug) Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        if (Constants.isDebug) Log.i(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        if (Constants.isDebug) Log.v(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        if (Constants.isDebug) Log.w(tag, String.valueOf(message));
    }

    public static void dump(Throwable e) {
        // A null throwable is ignored.
        if (Constants.isDebug && e != null) Log.e("Renrato", Log.getStackTraceString(e));
    }
}
