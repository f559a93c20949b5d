// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served by any registry
// here): there is no Remote Config server, so a fetch succeeds with no values and the defaults (an XML
// <defaultsMap> of <entry><key/><value/></entry>) stand; activated values, were there any, would win over them.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis;

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Reads the defaults from an XML resource. */
    public synchronized void setDefaults(int resourceId) {
        defaults.clear();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the Remote Config defaults " + resourceId, e);
        }
    }

    /** Values fetched within cacheExpirationSeconds are not fetched again. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        // A fetch in this stub never fails and is never throttled, while Remote Config can fail
        // the task with FirebaseRemoteConfigFetchThrottledException.
        if (settings.isDeveloperModeEnabled() || lastFetchMillis == 0 || now - lastFetchMillis >= cacheExpirationSeconds * 1000) {
            lastFetchMillis = now;
            fetched.clear(); // the server holds no values
        }
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active; false when there were none to activate. */
    public synchronized boolean activateFetched() {
        // The fetch above only ever clears fetched, so this always returns false in this stub.
        if (fetched.isEmpty()) return false;
        active.clear();
        active.putAll(fetched);
        fetched.clear();
        return true;
    }

    private String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public synchronized String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        // Unlike Remote Config, "t" is not read as true here, and an active value that is not a
        // boolean gives false instead of the default.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
    }

    public synchronized long getLong(String key) {
        try {
            // In this stub, an active value that is not a number gives 0 instead of falling back
            // to the default.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
