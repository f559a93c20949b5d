/*
 * Sets up process-wide services at app start: crash reporting outside debug builds, an English
 * default locale, Remote Config and the default font. Remote Config is created once and fetched on
 * startup. When the fetch completes, whether or not it succeeded, the merge-workout interval,
 * merge flag, force-update text and privacy-policy values are copied into SessionManager. The
 * analytics getters create their trackers lazily under the instance lock and reuse them
 * afterwards.
 */
package com.renrato;

import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.renrato.utils.Constants;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class RenratoApp extends MultiDexApplication {

  private static final String TAG = "RenratoApp";
  private Tracker mTracker;
  private FirebaseAnalytics mFirebaseAnalytics;
  private FirebaseRemoteConfig mFirebaseRemoteConfig;
  private SessionManager session;

  @Override
  public void onCreate() {
    super.onCreate();
    Logger.e(TAG, "interval onCreate() called");
    // session must exist before the Remote Config fetch below, because the completion listener
    // writes into it.
    session = new SessionManager(this);
    if (!Constants.isDebug) Fabric.with(this, new Crashlytics());
    if (Constants.isDebug) {

    }
    // Setting English on both the JVM default and the resource configuration makes strings and
    // formatting ignore the device language.
    Locale locale = new Locale("en");
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    getBaseContext().getResources().updateConfiguration(config,
        getBaseContext().getResources().getDisplayMetrics());

    // Despite its name, this returns nothing; it initializes Remote Config if needed and starts a
    // fetch.
    getmFirebaseRemoteConfig();

    CalligraphyConfig.initDefault(
        new CalligraphyConfig.Builder().setDefaultFontPath("fonts/AmpleSoft-Regular.otf")
            .setFontAttrId(R.attr.fontPath)
            .build());
  }

  // retrieve tracker for logging events and screen views on Google analytics to get insights of app usage
  public synchronized Tracker getDefaultTracker() {
    {
      if (mTracker == null) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        mTracker = analytics.newTracker(R.xml.app_tracker);
      }

    }
    return mTracker;
  }

  public synchronized FirebaseAnalytics getFirebaseTracker() {
    {
      if (mFirebaseAnalytics == null) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
      }
    }
    return mFirebaseAnalytics;
  }

  public synchronized void getmFirebaseRemoteConfig() {
    // Settings and defaults are applied only on first creation, and developer mode follows the
    // debug flag.
    if (mFirebaseRemoteConfig == null) {
      mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
      FirebaseRemoteConfigSettings configSettings =
          new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(Constants.isDebug)
              .build();
      mFirebaseRemoteConfig.setConfigSettings(configSettings);
      mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
    }
    // This call sits outside the null check, so each call starts a new fetch even when Remote
    // Config already exists.
    fetchMergeWorkoutInterval();
  }

  private void fetchMergeWorkoutInterval() {

    // Fetch settings in order to retrieve values from Firebase Console.
    mFirebaseRemoteConfig.fetch(Constants.CACHE_EXPIRATION)
        .addOnCompleteListener(new OnCompleteListener<Void>() {
          // Runs after both success and failure. On failure nothing is activated, so the reads
          // below return the previously active values or the XML defaults. In debug builds, a
          // throttled fetch logs when throttling ends.
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            // After a successful fetch, activate the last fetched config.
            if (task.isSuccessful()) {
              mFirebaseRemoteConfig.activateFetched();
            } else {
              if (Constants.isDebug) {
                if (task.getException() instanceof FirebaseRemoteConfigFetchThrottledException) {
                  FirebaseRemoteConfigFetchThrottledException ex =
                      (FirebaseRemoteConfigFetchThrottledException) task.getException();
                  Logger.dump(ex);
                  Logger.e(TAG, "interval: Fail " + ex.getThrottleEndTimeMillis());
                }
              }
            }
            // These reads happen for every completed fetch, so the session gets a value for each
            // key every time.
            long interval = mFirebaseRemoteConfig.getLong("merge_workout_interval");
            boolean isMerge = mFirebaseRemoteConfig.getBoolean("is_merge");
            String forceUpdate = mFirebaseRemoteConfig.getString("force_update");
            String policyVersion = mFirebaseRemoteConfig.getString("privacy_version");
            Boolean isPolicyForceful =
                mFirebaseRemoteConfig.getBoolean("is_privacy_consent_needed");
            boolean isHandle = false;
            // The stored merge flag is compared before it is overwritten. With stored false and
            // fetched true, isHandle is set true; the next fetch that returns true again sets it
            // back to false.
            if (isMerge != session.isMerge()) {
              isHandle = true;
            }
            session.setMergeWorkoutInterval((int) interval);
            session.setIsMerge(isMerge);
            session.setIsHandle(isHandle);
            session.setForceUpdate(forceUpdate);
            session.setPolicyVersion(policyVersion);
            session.setIsPolicyForceful(isPolicyForceful);
            Logger.e(TAG, "interval: " + interval);
            Logger.e(TAG, "interval: forceUpdate: " + forceUpdate);
            Logger.e(TAG, "interval isMerge: " + isMerge);
            Logger.e(TAG, "policy vers: " + policyVersion);
            Logger.e(TAG, "policy forceful: " + isPolicyForceful);
          }
        });
  }
}
