// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException (firebase-config, not
// served by any registry here): a fetch refused until the given time.
package com.google.firebase.remoteconfig;

/**
 * This stub extends Exception directly, not FirebaseRemoteConfigException as in Remote Config.
 */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch throttled until " + throttleEndTimeMillis);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
