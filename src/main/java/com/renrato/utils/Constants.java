package com.renrato.utils;

/**
 * Build-wide switches of the older app.
 */
public class Constants {

    /** Debug build: logs, debug API endpoint and Retrofit logging; no analytics or crash reporting. */
    public static final boolean isDebug = false;

    /** How long fetched Remote Config values stay cached, in seconds. */
    public static final long CACHE_EXPIRATION = 3600;
}
