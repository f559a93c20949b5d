// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics-impl, not served by any
// registry here): one instance per process that hands out trackers, one per configuration resource.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Map<Integer, Tracker> trackers = new HashMap<>();

    private GoogleAnalytics() {}

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = trackers.get(configResId);
        if (tracker == null) {
            // This stub keeps only the resource id and never reads the configuration XML, unlike
            // the library, which loads the tracker's settings from it.
            tracker = new Tracker(configResId);
            trackers.put(configResId, tracker);
        }
        return tracker;
    }
}
