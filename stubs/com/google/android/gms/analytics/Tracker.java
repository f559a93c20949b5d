// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics-impl, not served by any registry
// here): keeps the screen name and adds it to each hit; hits go to the Android log, nothing is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final int configResId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        // In this stub the flag is only stored and never read, whereas the library adds
        // advertising-id parameters to hits when it is enabled.
        advertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) hit.put("&cd", screenName);
        Log.d("GoogleAnalytics", "tracker " + configResId + ": " + hit);
    }
}
