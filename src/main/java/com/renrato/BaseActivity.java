/*
 * Base activity that the app's screens extend, holding shared session, analytics, Firebase and
 * navigation setup. onCreate builds the SessionManager, trackers and Realtime Database references.
 * onStart, when online, reads the auto-connect list once and attaches live listeners for the
 * force-update and downtime nodes. onStop removes those listeners again. Each snapshot is routed
 * to a decide method that may disconnect the BLE service and restart the task on the force-update
 * or maintenance screen, storing what it showed in SessionManager so later snapshots only reopen
 * the screen when something changed. The rest is helpers for titles, fragments, progress dialogs,
 * the privacy-policy check, consent and event tracking.
 */
package com.renrato;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.renrato.customprogressdialog.CustomProgressDialog;
import com.renrato.listener.PrivacyPolicyStatusListener;
import com.renrato.rest.RestClient;
import com.renrato.rest.model.ApiResponse;
import com.renrato.rest.model.ErrorBody;
import com.renrato.rest.model.LoginResponse;
import com.renrato.utils.Constants;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaredrummler.android.device.DeviceName;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Subclasses are expected to call super in each overridden lifecycle method, because the fields
 * used by the helpers below are only assigned in onCreate.
 */
public class BaseActivity extends AppCompatActivity {


    /**
     * Static, so these flags are shared by every activity instance in the process rather than held
     * per screen.
     */
    public static boolean is_mannual_connect = false;
    public static boolean isUserDeleted = false;

    /**
     * Assigned only by setWindow; setStatusbarColor dereferences it, so setWindow must run before
     * any status bar colour is set.
     */
    Window window;
    private String TAG = "BaseActivity";
    /**
     * Created in onCreate and read or written by nearly every helper here, including the
     * force-update, downtime and privacy-policy decisions.
     */
    protected SessionManager sessionManager;
    /**
     * Assigned only in non-debug builds; every use below sits behind the same !Constants.isDebug
     * check, which keeps it from being read while null.
     */
    private Tracker mTracker;
    /**
     * Holds only the most recently shown dialog, so each showProgressbar should be paired with
     * dismiss before the next show.
     */
    private CustomProgressDialog mCustomProgressDialog;
    /**
     * Stores the last callback passed to getPrivacyPolicyStatus; the REST callbacks read this
     * field, so a newer request redirects any pending result to the newer listener.
     */
    private PrivacyPolicyStatusListener privacyPolicyStatusListener;
    private RenratoApp renratoApplication;
    private FirebaseFirestore mFirebaseFirestoreDb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Built before the other setup steps because onStart and the Firebase callbacks read
        // session values as soon as they run.
        sessionManager = new SessionManager(this);

        renratoApplication = (RenratoApp) getApplication();
        if (sessionManager.getUserID() != 0) {
        }
        RenratoApp application = (RenratoApp) getApplication();
        // Debug builds skip the Analytics tracker entirely, so no screen views or events are sent
        // from them.
        if (!Constants.isDebug) {
            mTracker = application.getDefaultTracker();
            mTracker.enableAdvertisingIdCollection(true);
        }
        // Unlike mTracker, the Firebase Analytics instance is assigned in every build, and
        // trackBLEEvents logs to it without a debug check.
        mFirebaseAnalytics = application.getFirebaseTracker();
        mFirebaseFirestoreDb = FirebaseFirestore.getInstance();

        //get Firebase DB instance reference
        database = FirebaseDatabase.getInstance();
        // These three references exist only after onCreate; onStart and onStop depend on them, and
        // the activity lifecycle guarantees that order.
        refAutoConnect = database.getReference("andorid_auto_connect");
        refForceUpdate = database.getReference("android_force_update");
        refDownTime = database.getReference("android_downtime");
    }


    /**
     * Binds ButterKnife right after inflation so the bound views exist. It then sizes an optional
     * spacer view to the raw status bar height and pads an optional root view above the navigation
     * bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);

        View view = findViewById(R.id.view);
        if (view != null) {
            // getStatusBarHeight adds 20, so subtracting 20 gives back the raw height; for example
            // a 63 px status bar returns 83 and the spacer becomes 63 px tall.
            view.getLayoutParams().height = getStatusBarHeight() - 20;
        }
        View rootView = findViewById(R.id.root_view);
        if (rootView != null) {
            // Bottom padding equals getNavigationBarHeight, which is 0 where the bar overlaps no
            // content or on API levels below 17.
            rootView.setPadding(0,0,0,getNavigationBarHeight());
        }
    }


    /**
     * Routes through the overridden startActivity(Intent), so the slide transition applies to it
     * as well.
     */
    protected void startActivity(Class c) {

        startActivity(new Intent(this, c));
    }

    protected void startActivityWithClearTop(Class c) {
        Intent i = new Intent(this, c);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so the new screen becomes
        // the task root and Back leaves the app instead of returning here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }


    /**
     * Each start from this class, including the clear-task helpers, the force-update and
     * maintenance redirects and the share chooser, passes through here and gets the left slide
     * animation.
     */
    public void startActivity(Intent intent) {

        super.startActivity(intent);
        // slide transition for every started activity
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    //Firebase DB
    public FirebaseDatabase database;
    public DatabaseReference refAutoConnect;
    public DatabaseReference refForceUpdate;
    public DatabaseReference refDownTime;
    /**
     * The listener objects are kept so that detachRealTimeDatabaseConfig can remove exactly the
     * instances that were attached.
     */
    public ValueEventListener refForceUpdateListener, refDownTimeListener;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onStart() {
        super.onStart();
        // Offline starts attach nothing, and the config is read again only at the next onStart
        // with a connection; detach checks for null so it copes with the unattached case.
        if (isOnLine()) {
            attachAndReadRealTimeDatabaseConfigOnce();
            attachAndReadRealTimeDatabaseConfig();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart so the live listeners never fire into an activity that is no longer
        // visible.
        detachRealTimeDatabaseConfig();
    }

    /**
     * Add singleEventListener listener for autoconnect
     */
    public void attachAndReadRealTimeDatabaseConfigOnce() {
        // One-shot read that sets the session auto-connect flag. It is set false only when an
        // entry's device matches this manufacturer and its os_version list contains this exact OS
        // release; otherwise it is set true. A missing node also yields true, while an empty list
        // leaves the previous value untouched.
        Logger.d(TAG, "Adding firebase DB listner for autoconnect");
        refAutoConnect.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Logger.d(TAG, "onDataChange for autoconnect: called");
                String thisDevice = "";

                // The node is expected to be a list of maps, each with a "device" string and an
                // "os_version" string of comma-separated releases.
                List<Object> autoConnectData = (List) dataSnapshot.getValue();

                if (autoConnectData != null) {
                    DeviceName.DeviceInfo info = DeviceName.getDeviceInfo(BaseActivity.this);
                    // Only the manufacturer is compared, case-insensitively, not the model; an
                    // entry of "acme" matches a manufacturer reported as "Acme".
                    thisDevice = info.manufacturer;
                    String thisOsVersion = Build.VERSION.RELEASE;
                    for (int i = 0; i < autoConnectData.size(); i++) {
                        Logger.d(TAG, "autoconnect" + autoConnectData.get(i).toString());
                        Map<String, String> mapAutoConnectData = (Map) autoConnectData.get(i);
                        String deviceFromFirebase = "";
                        if (mapAutoConnectData.get("device") != null)
                            deviceFromFirebase = mapAutoConnectData.get("device");

                        Logger.d(TAG, "autoconnect this decive from -> "+thisDevice);
                        Logger.d(TAG, "autoconnect decive from firebase -> "+deviceFromFirebase);

                        // Each non-matching entry writes true, but the break below stops the loop
                        // on the first full match, so a later entry can never overwrite a false.
                        // Example: entries [{device:"a"}, {device:"b", os_version:"8.0,9"}] on
                        // maker "B" with release "9" ends false.
                        if (thisDevice.equalsIgnoreCase(deviceFromFirebase)) {
                            List<String> listOsVersions = null;
                            if (mapAutoConnectData.get("os_version") != null)
                                listOsVersions = Arrays.asList(mapAutoConnectData.get("os_version").split(","));

                            Logger.d(TAG, "autoconnect list of device from firebase -> "+listOsVersions);
                            Logger.d(TAG, "autoconnect this os version -> "+thisOsVersion);
                            // When os_version is absent the list stays null, and a device-only
                            // match therefore still results in true.
                            if (listOsVersions != null && listOsVersions.contains(thisOsVersion)) {
                                Logger.d(TAG, "autoconnect : false");
                                sessionManager.setAutoConnet(false);
                                break;
                            } else {
                                Logger.d(TAG, "autoconnect : true");
                                sessionManager.setAutoConnet(true);
                            }
                        } else {
                            Logger.d(TAG, "autoconnect : true");
                            sessionManager.setAutoConnet(true);
                        }
                    }
                }else{
                    sessionManager.setAutoConnet(true);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Logger.e(TAG, "Failed to read value." + error.toException());
            }
        });
    }
    /**
     * Add new listener for force update and android downtime configuration
     */
    public void attachAndReadRealTimeDatabaseConfig() {

        /**
         * Force Update config
         */

        Logger.d(TAG, "Adding firebase DB listner for force update");
        // A value listener fires once with the current data and again on every change, so an admin
        // edit to this node reaches visible screens immediately.
        refForceUpdateListener = refForceUpdate.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Logger.d(TAG, "onDataChange for force update: called");
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                if (dataSnapshot.getValue() != null && dataSnapshot.getValue() instanceof Map) {
                    Map<String, Object> forceUpdateData = (Map) dataSnapshot.getValue();
                    Logger.d(TAG, "forceUpdateData:" + forceUpdateData.toString());
                    decideToshowForceUpdateDialog(forceUpdateData);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Logger.e(TAG, "Failed to read value form android force update." + error.toException());
            }
        });

        /**
         * Downtime configuration
         */

        Logger.d(TAG, "Adding firebase DB listner for Android downtime");
        // Same live pattern as the force-update listener, but it routes snapshots to the
        // maintenance decision.
        refDownTimeListener = refDownTime.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Logger.d(TAG, "onDataChange for downtime: called");
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                if (dataSnapshot.getValue() != null && dataSnapshot.getValue() instanceof Map) {
                    Map<String, Object> androidDownTimeData = (Map) dataSnapshot.getValue();
                    Logger.d(TAG, "androidDownTimeData: " + androidDownTimeData.toString());
                    decideToshowUnderMaintenanceScreen(androidDownTimeData);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Logger.e(TAG, "Failed to read value from android downtime." + error.toException());
            }
        });
    }

    /**
     * Remove listeners
     */
    public void detachRealTimeDatabaseConfig() {
        // The null checks cover activities that were offline in onStart and therefore never
        // attached a listener.
        if (refForceUpdateListener != null)
            refForceUpdate.removeEventListener(refForceUpdateListener);
        if (refDownTimeListener != null)
            refDownTime.removeEventListener(refDownTimeListener);
        Logger.d(TAG, "Removing all firebase DB listner");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onLowMemory() {

        super.onLowMemory();

        // On low memory it asks the VM for garbage collection twice; any exception is only logged.
        try {
            System.gc();
            Runtime.getRuntime().gc();

        } catch (Exception e) {
            Logger.dump(e);
        }
    }


    @Override
    public void finish() {

        super.finish();
        // Reverse slide direction, so closing a screen animates opposite to opening one.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same right slide as finish, so Back and finish look the same.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }


    /**
     * Intentionally saves no instance state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }



    /**
     * Decides whether to show the update screen. The popup is optional (skip button shown,
     * bothButton true) when a newer version exists, and it becomes forced when
     * last_force_update_code exceeds the installed code or force_update is true. A forced update
     * is shown even within a day of a "later" tap. Example: installed 40, new 42, last forced 41
     * gives a forced screen; installed 41, new 42, last forced 41, force_update false gives an
     * optional screen, shown only after 24 hours.
     */
    public void decideToshowForceUpdateDialog(Map<String, Object> forceUpdateData) {
        Logger.d(TAG, "decideToshowForceUpdateDialog() called");
        boolean isShowForceUpdatePopup = true;
        long now = new Date().getTime();
        // abs makes a clock moved backwards count as elapsed time rather than a negative gap.
        long diff = Math.abs(now - sessionManager.getLaterTapTime());
        RenratoApp application = (RenratoApp) getApplication();
        // 86,400,000 ms is 24 h; a "later" tap less than a day ago suppresses the optional popup.
        if (diff < 86400000)
            isShowForceUpdatePopup = false;
        try {
            String appPackageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(appPackageName, 0);
            int code = packageInfo.versionCode;
            long newVersionCode;
            // The version codes may arrive as strings or as numbers; numeric values are cast to
            // long, so both forms compare against the int versionCode.
            if (forceUpdateData.get("new_version_code") instanceof String) {
                String newVersionCodeInString = (String) forceUpdateData.get("new_version_code");
                newVersionCode = Long.parseLong(newVersionCodeInString);
            } else {
                newVersionCode = (long) forceUpdateData.get("new_version_code");
            }

            boolean bothButton = true;
            // "#" in the title becomes a line break. A missing key throws on replace, and the
            // catch at the end logs it and leaves the screen as it is.
            String updateTitle, updateTitleFromFirebase = ((String) forceUpdateData.get("force_update_title")).replace("#", "\n");
            if (!TextUtils.isEmpty(updateTitleFromFirebase))
                updateTitle = updateTitleFromFirebase;
            else
                updateTitle = "New Update Available";
            String updateMessage, updateMessageFromFirebase = ((String) forceUpdateData.get("release_note")).replace("#", "\n");
            if (!TextUtils.isEmpty(updateMessageFromFirebase))
                updateMessage = updateMessageFromFirebase;
            else
                updateMessage = "A newer version of Renrato is available to download.";
            // When no newer version exists the popup is off, and bothButton stays true.
            if (newVersionCode > code) {
                long lastForceCode;
                if (forceUpdateData.get("last_force_update_code") instanceof String) {
                    String lastForceCodeInString = (String) forceUpdateData.get("last_force_update_code");
                    lastForceCode = Long.parseLong(lastForceCodeInString);
                } else
                    lastForceCode = (long) forceUpdateData.get("last_force_update_code");

                if (lastForceCode > code)
                    bothButton = false;

                // force_update is unboxed directly, so the node must hold a boolean; a string
                // value throws and is caught below.
                if ((boolean) forceUpdateData.get("force_update"))
                    bothButton = false;
            } else
                isShowForceUpdatePopup = false;



            boolean isCurrentActivityIsForceUpdate = this instanceof ForceUpdateActivity;
            boolean isCurrentActivityIsUnderMaintenance = this instanceof UnderMaintenanceActivity;

            // Maintenance wins: while the maintenance screen is up, update snapshots never replace
            // it.
            if (isCurrentActivityIsUnderMaintenance)
                return;
            if (!isCurrentActivityIsForceUpdate) {
                // The BLE service is disconnected before the task is cleared, so no connection
                // stays active behind the update screen.
                if (isShowForceUpdatePopup || !bothButton) {
                    final BluetoothLeService service = BluetoothLeService.getServiceObject();
                    if(service!=null)
                        service.disconnect();
                    storeValuesAndOpenForceUpdateScreen(bothButton, updateTitle, updateMessage);
                }
            } else {
                if (newVersionCode > code) {
                    // On the update screen the activity is restarted only when the skip-button
                    // state, title or message differ from the stored ones; without this check each
                    // snapshot, including the first after every onStart, would relaunch the same
                    // screen.
                    if (sessionManager.getStatusSkipButton() != bothButton ||
                            !sessionManager.getLastUpdateTitle().equalsIgnoreCase(updateTitle) ||
                            !sessionManager.getLastUpdateMessage().equalsIgnoreCase(updateMessage)) {
                        storeValuesAndOpenForceUpdateScreen(bothButton, updateTitle, updateMessage);
                    }
                } else {
                    // The update is no longer needed, so the update screen sends the user to the
                    // normal entry point: logged in goes to Welcome when no birth date is set,
                    // otherwise Main; logged out goes to Sign-in after the splash has been seen,
                    // else to the splash.
                    if (sessionManager.isLogin()) {
                        LoginResponse user = sessionManager.getUser();
                        if (user.getDateOfBirth().equalsIgnoreCase(""))
                            startActivityWithClearTop(WelcomeActivity.class);
                        else
                            startActivityWithClearTop(MainActivity.class);
                    }
                    else if (sessionManager.isSplashShowed()) {
                        startActivityWithClearTop(SigninActivity.class);
                    } else {
                        startActivityWithClearTop(SplashWelcomeActivity.class);
                    }
                }
            }

        } catch (Exception e) {
            Logger.dump(e);
        }
    }

    /**
     * Mirror of the force-update decision for downtime. It opens the maintenance screen when
     * is_downtime is true, refreshes that screen only if the stored flag or message changed, and
     * leaves it for the normal entry point once downtime ends. is_downtime must be a boolean and
     * maintenance_message must be present, otherwise the catch logs the failure and nothing
     * changes.
     */
    public void decideToshowUnderMaintenanceScreen(Map<String, Object> androidDownTimeData) {
        try {
            boolean isDowntime = (boolean) androidDownTimeData.get("is_downtime");

            String downtimeMessage, downtimeMessageFromFirebase = ((String) androidDownTimeData.get("maintenance_message")).replace("#", "\n");
            if (!TextUtils.isEmpty(downtimeMessageFromFirebase))
                downtimeMessage = downtimeMessageFromFirebase;
            else
                downtimeMessage = "";

            boolean isCurrentActivityIsUnderMaintenance = this instanceof UnderMaintenanceActivity;
            boolean isCurrentActivityIsForceUpdate = this instanceof ForceUpdateActivity;
            // The update screen is never replaced by a maintenance redirect; together with the
            // check in the force-update method, each of the two screens ignores the other's
            // trigger.
            if (isCurrentActivityIsForceUpdate)
                return;
            if (!isCurrentActivityIsUnderMaintenance) {
                if (isDowntime) {
                    // Disconnects BLE before the task is cleared, as in the force-update path.
                    final BluetoothLeService service = BluetoothLeService.getServiceObject();
                    if(service!=null)
                        service.disconnect();
                    storeValuesAndOpenUnderMaintenanceScreen(isDowntime, downtimeMessage);
                }
            } else {
                if (isDowntime) {
                    // Compares with the values saved when the screen was last opened, so an
                    // unchanged snapshot does not restart the maintenance screen.
                    if (sessionManager.getIsDowntime() != isDowntime ||
                            !sessionManager.getLastDowntimeMessage().equalsIgnoreCase(downtimeMessage)) {
                        storeValuesAndOpenUnderMaintenanceScreen(isDowntime, downtimeMessage);
                    }
                } else {
                    if (sessionManager.isLogin()) {
                        LoginResponse user = sessionManager.getUser();
                        if (user.getDateOfBirth().equalsIgnoreCase(""))
                            startActivityWithClearTop(WelcomeActivity.class);
                        else
                            startActivityWithClearTop(MainActivity.class);
                    }
                    else if (sessionManager.isSplashShowed()) {
                        startActivityWithClearTop(SigninActivity.class);
                    } else {
                        startActivityWithClearTop(SplashWelcomeActivity.class);
                    }
                }
            }
        } catch (Exception e) {
            Logger.dump(e);
        }
    }

    /**
     * Store values in Shared Preference and call force update screen
     *
     * @param bothButton
     * @param updateTitle
     * @param updateMessage
     */
    private void storeValuesAndOpenForceUpdateScreen(boolean bothButton, String updateTitle, String updateMessage) {
        // These stored values are what the force-update decision compares against later, so they
        // must be saved before the screen opens.
        sessionManager.setStatusSkipButton(bothButton);
        sessionManager.setLastUpdateTitle(updateTitle);
        sessionManager.setLastUpdateMessage(updateMessage);
        Intent goToForceUpdateActivity = new Intent(BaseActivity.this, ForceUpdateActivity.class);
        goToForceUpdateActivity.putExtra("updateTitle", updateTitle);
        goToForceUpdateActivity.putExtra("updateMessage", updateMessage);
        goToForceUpdateActivity.putExtra("isShowSkipButton", bothButton);
        // Clearing the task makes the update screen the only activity, so Back cannot return to
        // the app behind it.
        goToForceUpdateActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goToForceUpdateActivity);
    }

    private void storeValuesAndOpenUnderMaintenanceScreen(boolean isDowntime, String downtimeMessage) {
        // Saved for the change check in decideToshowUnderMaintenanceScreen.
        sessionManager.setIsDowntime(isDowntime);
        sessionManager.setLastDowntimeMessage(downtimeMessage);
        Intent goToUndetMaintenanceActivity = new Intent(BaseActivity.this, UnderMaintenanceActivity.class);
        goToUndetMaintenanceActivity.putExtra("downtimeMessage", downtimeMessage);
        goToUndetMaintenanceActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goToUndetMaintenanceActivity);
    }


    /**
     * A new client is built on each call; the type is passed through unchanged, and the
     * privacy-policy check uses 2.
     */
    protected RestClient getRestClient(int Type) {
        RestClient client = new RestClient(this, Type);
        return client;
    }


    public void toast(String message) {
        // Both overloads use the long toast duration.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    public void toast(int resourceID) {
        Toast.makeText(this, resourceID, Toast.LENGTH_LONG).show();
    }


    protected void shareApp() {

        // Plain-text ACTION_SEND is wrapped in a chooser, so the user picks the target app each
        // time.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Renrato: Workout While You Work");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "So glad to burn extra calories at work! Just started using Renrato, a compact under-desk elliptical. It comes with an app that lets you track your progress. I think you'll love it. http://shop.example");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "How do you want to share?"));
    }


    protected String getText(EditText editText) {

        // A null view yields "" rather than throwing, and surrounding whitespace is trimmed.
        return editText != null ? editText.getText().toString().trim() : "";
    }


    protected String getText(TextView textView) {

        return textView != null ? textView.getText().toString().trim() : "";
    }




    /**
     * Sets the header title, shows a back arrow wired to onBackPressed or hides it, and in
     * non-debug builds reports the title string as the screen name to Google Analytics and
     * Answers.
     */
    public void setTitle(int title, boolean isBack) {

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        if (ivBack != null) {
            if (isBack) {
                ivBack.setVisibility(View.VISIBLE);
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onBackPressed();
                    }
                });
            } else {

                ivBack.setVisibility(View.GONE);
            }
        }
        if (!Constants.isDebug) {
            mTracker.setScreenName(getString(title));
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName(getString(title)));
        }
    }

    /**
     * Same header and screen-view logic as the resource overload, but the raw string is used as
     * both title and analytics screen name.
     */
    public void setTitle(String title, boolean isBack) {

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null)
            tvTitle.setText(title);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        if (ivBack != null) {
            if (isBack) {
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else {
                ivBack.setVisibility(View.GONE);
            }
        }
        if (!Constants.isDebug) {
            mTracker.setScreenName(title);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName(title));
        }

    }
    public void setWindow() {
        // Drawing system bar backgrounds with translucency cleared is what lets setStatusbarColor
        // take effect.
        window = this.getWindow();
        // draw system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void setStatusbarColor(int colorID) {
        // Status bar colouring needs API 21; on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, colorID));
        }
    }

    /**
     * Displays the passed title but always reports the fixed group_details string to analytics, so
     * every group screen is counted under one name.
     */
    public void setGroupTitle(String title, boolean isBack) {

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        if (ivBack != null) {
            if (isBack) {
                ivBack.setVisibility(View.VISIBLE);
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onBackPressed();
                    }
                });
            } else {

                ivBack.setVisibility(View.GONE);
            }
        }
        if (!Constants.isDebug) {
            mTracker.setScreenName(getString(R.string.group_details));
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName(getString(R.string.group_details)));
        }
    }

    public int getDistanceUnit() {
        // Always returns the miles string resource, whatever the user's saved distance setting.
        return R.string.miles;
    }

    public void loadFragment(Fragment fragment, boolean isAddToBackstack) {

        Logger.e("Base", "isFinishing: " + isFinishing());

        // Skips the transaction once the activity is finishing, so no fragment is committed into a
        // screen being torn down.
        if (isFinishing())
            return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in fragment_container; with the back-stack flag,
        // Back restores the previous one.
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        if (isAddToBackstack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void loadFragment(Fragment fragment, boolean isAddToBackstack, String tag) {


        Logger.e("Base", "isFinishing: " + isFinishing());

        if (isFinishing())
            return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag allows the fragment to be found later by tag through the fragment manager.
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
        if (isAddToBackstack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void showProgressbar() {

        // A fresh non-cancelable dialog on each call; the user cannot close it, so dismiss must be
        // called.
        mCustomProgressDialog = new CustomProgressDialog(this);
        mCustomProgressDialog.setCancelable(false);
        mCustomProgressDialog.show("");

    }

    public void dismiss() {

        // Safe to call before any show; it then does nothing.
        if (mCustomProgressDialog != null)
            mCustomProgressDialog.dismiss("");
    }

    public boolean isOnLine() {
        // Reports only whether the active network is connected, not whether a server can actually
        // be reached.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * check if user agree to Policy or not
     *
     * @param callback
     */
    public void getPrivacyPolicyStatus(PrivacyPolicyStatusListener callback) {

        // Returns "no_internet" at once without a request. Otherwise it maps the backend consent
        // status to a callback string and also saves that string as the session policy status. For
        // accepted, revoking or revoked consent it first compares the policy version stored in the
        // session with the backend's version; any mismatch reports "new". Example: backend
        // accepted version "2", session holds "3", so the result is "new".
        privacyPolicyStatusListener = callback;
        if (!isOnLine()) {
            privacyPolicyStatusListener.onPrivacyPolicyStatusListen("no_internet");
            return;
        }

        getRestClient(2).getRenratoService().getPolicyVersion(sessionManager.getUserID(), new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse apiResponse, Response response) {

                try {
                    String policyStatus = apiResponse.getData().getUserPrivacyConsent().getStatus();
                    // A null status makes the string switch throw, which the catch reports as
                    // "api_failure"; an unknown status matches no case, and the listener is then
                    // never called.
                    switch (policyStatus) {
                        case "not_found":
                            privacyPolicyStatusListener.onPrivacyPolicyStatusListen("not_found");
                            sessionManager.setPolicyStatus("not_found");
                            break;
                        case "accepted": {
                            String versionFromRenratoBackend = apiResponse.getData().getUserPrivacyConsent().getPrivacyPolicyVersion();
                            Logger.d(TAG, "Accepted: version from backend is " + versionFromRenratoBackend + "and version from firebase is " + sessionManager.getPolicyVersion());
                            // The comparison ignores case, so "V2" and "v2" count as the same
                            // version.
                            if (!sessionManager.getPolicyVersion().equalsIgnoreCase(versionFromRenratoBackend)) {
                                privacyPolicyStatusListener.onPrivacyPolicyStatusListen("new");
                                sessionManager.setPolicyStatus("new");
                            } else {
                                privacyPolicyStatusListener.onPrivacyPolicyStatusListen("accepted");
                                sessionManager.setPolicyStatus("accepted");
                            }

                        }
                        break;
                        case "in_progress_to_revoke": {
                            String versionFromRenratoBackend = apiResponse.getData().getUserPrivacyConsent().getPrivacyPolicyVersion();
                            Logger.d(TAG, "Revoke in progress: version from backend is " + versionFromRenratoBackend + "and version from firebase is " + sessionManager.getPolicyVersion());
                            if (!sessionManager.getPolicyVersion().equalsIgnoreCase(versionFromRenratoBackend)) {
                                privacyPolicyStatusListener.onPrivacyPolicyStatusListen("new");
                                sessionManager.setPolicyStatus("new");
                            } else {
                                privacyPolicyStatusListener.onPrivacyPolicyStatusListen("in_progress_to_revoke");
                                sessionManager.setPolicyStatus("in_progress_to_revoke");
                            }

                        }
                        break;
                        case "revoked": {
                            String versionFromRenratoBackend = apiResponse.getData().getUserPrivacyConsent().getPrivacyPolicyVersion();
                            Logger.d(TAG, "Revoked: version from backend is " + versionFromRenratoBackend + "and version from firebase is " + sessionManager.getPolicyVersion());
                            if (!sessionManager.getPolicyVersion().equalsIgnoreCase(versionFromRenratoBackend)) {
                                privacyPolicyStatusListener.onPrivacyPolicyStatusListen("new");
                                sessionManager.setPolicyStatus("new");
                            } else {
                                privacyPolicyStatusListener.onPrivacyPolicyStatusListen("revoked");
                                sessionManager.setPolicyStatus("revoked");
                            }

                        }

                        break;

                    }
                } catch (Exception e) {
                    Logger.dump(e);
                    privacyPolicyStatusListener.onPrivacyPolicyStatusListen("api_failure");
                }

            }

            @Override
            public void failure(RetrofitError error) {
                Logger.dump(error);
                try {

                    Gson gson = new GsonBuilder().create();
                    // The error body is parsed only when a response with a byte body exists.
                    // Network errors without a response throw and are reported as
                    // "api_failure".
                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    ErrorBody errorBody = gson.fromJson(json, ErrorBody.class);
                    String errorMessage = "";
                    switch (errorBody.getErrorCode()) {
                        case 2001:

                            errorMessage = getString(R.string.error_2001_privacy_consent_not_fount);
                            // A 2001 error is treated like a "not_found" success response and
                            // persisted the same way.
                            privacyPolicyStatusListener.onPrivacyPolicyStatusListen("not_found");
                            sessionManager.setPolicyStatus("not_found");

                            break;
                    }
                    Logger.d(TAG, errorMessage);
                } catch (Exception e) {
                    Logger.dump(e);
                    privacyPolicyStatusListener.onPrivacyPolicyStatusListen("api_failure");
                }
            }

        });
    }


    protected void decideToOpenWelcomeOrMainActivity() {

        // After the splash, a user with an empty birth date is sent to Welcome to finish the
        // profile, otherwise to Main; before the splash, to the splash screen, and all with the
        // back stack cleared.
        if (sessionManager.isSplashShowed()) {
            LoginResponse user = sessionManager.getUser();
            String TAG="SplashActivity";
            Logger.e(TAG, "DateOfBirth: " + user.getDateOfBirth());
            Logger.e(TAG, "getGender: " + user.getGender());
            Logger.e(TAG, "getHeight: " + user.getHeight());
            Logger.e(TAG, "getWeight: " + user.getWeight());
            Logger.e(TAG, "getCity: " + user.getCity());
            Logger.e(TAG, "getCompany: " + user.getCompany());

            if (user.getDateOfBirth().equalsIgnoreCase(""))
                startActivityWithClearTop(WelcomeActivity.class);
            else
                startActivityWithClearTop(MainActivity.class);
        } else {
            startActivityWithClearTop(SplashWelcomeActivity.class);
        }
    }

    protected void decideToOpenWelcomeOrPickRenrato() {
        // A user without a birth date goes to Welcome. Otherwise the profile fields are copied
        // into the session before the clear-task start of PickRenratoActivity, so the next screens
        // read them from the session.
        LoginResponse user = sessionManager.getUser();
        Logger.e(TAG, "DateOfBirth: " + user.getDateOfBirth());
        Logger.e(TAG, "getGender: " + user.getGender());
        Logger.e(TAG, "getHeight: " + user.getHeight());
        Logger.e(TAG, "getWeight: " + user.getWeight());
        Logger.e(TAG, "getCity: " + user.getCity());
        Logger.e(TAG, "getCompany: " + user.getCompany());
        if (user.getDateOfBirth().equalsIgnoreCase(""))
            startActivityWithClearTop(WelcomeActivity.class);
        else {


            sessionManager.setBirthday(user.getDateOfBirth());
            sessionManager.setGender(user.getGender());
            sessionManager.setHeight(user.getHeight());
            sessionManager.setWeight(user.getWeight());
            sessionManager.setIsCm(user.isCms());
            sessionManager.setIsLbs(user.isLbs());
            // Miles is chosen when the profile's distance type equals the miles string resource,
            // ignoring case; any other value means not miles.
            sessionManager.setIsMiles(getString(R.string.miles).equalsIgnoreCase(user.getDistanceType()));
            // Only a dashboard version of "v2", ignoring case, turns on the v2 dashboard flag.
            sessionManager.setIsV2Dashboard(user.getDashboardVersion().equalsIgnoreCase("v2"));
            startActivityWithClearTop(PickRenratoActivity.class);
        }
    }

    protected void showAgreeToTermsDialog() {

        // Builds a cancelable consent dialog with two links to HelpActivity. Only the Agree button
        // records consent, logs the click and starts the Facebook read-permission login;
        // cancelling the dialog does none of this.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_agree_terms_and_privacy, null);

        final AlertDialog termsDialog = new AlertDialog.Builder(this).create();
        termsDialog.setView(view);
        termsDialog.setCancelable(true);


        //terms
        SpannableString ss = new SpannableString(getString(R.string.label_terms_dialog));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent i = new Intent(BaseActivity.this, HelpActivity.class);
                // The "which" extra selects the page HelpActivity shows: 7 here and 8 for the
                // privacy link below.
                i.putExtra("which", 7);
                startActivity(i);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Only the text from index 32 to the end is clickable and underlined; changing the label
        // resource shifts where the link starts.
        ss.setSpan(clickableSpan, 32, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvTerms = (TextView) view.findViewById(R.id.tv_terms);
        tvTerms.setText(ss);
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from flashing a coloured background.
        tvTerms.setHighlightColor(Color.TRANSPARENT);


        //private policy
        SpannableString ss2 = new SpannableString(getString(R.string.label_privacy_dialog));

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent i = new Intent(BaseActivity.this, HelpActivity.class);
                i.putExtra("which", 8);
                startActivity(i);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Same link pattern, starting at index 9 of the privacy label.
        ss2.setSpan(clickableSpan2, 9, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvPrivacy = (TextView) view.findViewById(R.id.tv_privacy);
        tvPrivacy.setText(ss2);
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setHighlightColor(Color.TRANSPARENT);

        Button bntAgree = (Button) view.findViewById(R.id.btn_agree);
        bntAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termsDialog.dismiss();
                // Consent is saved before the login starts, so it is already recorded when the
                // login flow returns.
                sessionManager.setISConsentAgreed(true);
                trackEvent(R.string.Sign_in, "Click", "Login with Facebook");
                LoginManager.getInstance().logInWithReadPermissions(BaseActivity.this, Arrays.asList("public_profile", "email"));
            }
        });

        termsDialog.show();

    }


    public void getFreshRemoteConfig() {

        // Delegates to the application object's getmFirebaseRemoteConfig.
        renratoApplication.getmFirebaseRemoteConfig();
    }


    /**
     * Event Tracking
     */
    public void trackEvent(String screen, String click, String value) {

        // Outside debug builds the same event is sent three ways: a Google Analytics event
        // (category = screen, action = click, label = value), a Firebase SELECT_CONTENT event with
        // those values in item category, content type and item name, and an Answers custom event
        // named after the screen with click mapped to value.
        if (!Constants.isDebug) {
            Map<String, String> attributes = new HashMap<>();
            attributes.put(click, value);

            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(screen)
                    .setAction(click)
                    .setLabel(value)
                    .build());
            // send event to firebase
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, screen);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, click);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            Answers.getInstance().logCustom(new CustomEvent(screen).putCustomAttribute(click, value));
        }
    }

    public void addKeyInToFirebase(String key){
        try {

            // Writes {user_key: key} to the signed-in Firebase user's document under
            // android_users_uuid. set replaces the whole document, so only the latest key is kept.
            // Nothing is written for an empty key or when no user is signed in.
            if (!TextUtils.isEmpty(key)) {
                Map<String, Object> eventInfo = new HashMap<>();
                eventInfo.put("user_key", key);
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser != null) {
                    mFirebaseFirestoreDb.collection("android_users_uuid").document(currentUser.getUid()).set(eventInfo)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    Logger.e(TAG, "UUID Add Success");
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Logger.e(TAG, "UUID Add Failed");
                                }
                            });
                }
            }
        }catch (Exception e){
            Logger.dump(e);
        }

    }
    public void trackEvent(int screen, String click, String value) {
        // Resolves the string resource, then uses the string overload, so the debug guard applies
        // here too.
        trackEvent(getString(screen), click, value);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its custom fonts to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Status bar height plus 20px
     */
    protected int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status bar dimension by name; if it is not found, result stays 0
        // and the method returns 20.
        int resID = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resID > 0) {
            result = getResources().getDimensionPixelSize(resID);
        }

        Logger.i("BaseActivity", "StatusBarHeight: " + result);
        return result + 20;
    }
    protected int getNavigationBarHeight() {
        // getRealMetrics needs API 17. The usable height must be read before the same metrics
        // object is refilled with the real size. Example: real 1920 px and usable 1794 px give a
        // 126 px bar, and no on-screen bar gives 0.
        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            if (realHeight > usableHeight)
                return realHeight - usableHeight;
            else
                return 0;
        }
        return 0;
    }

    /**
     * Logs a BLE event to Firebase Analytics and adds it to Firestore
     *
     * @param eventName event name
     * @param module    module that raised the event
     */

    public void trackBLEEvents(String eventName, String module) {
        try {
            // Nothing is logged without a stored user key.
            String userKey = sessionManager.getUserKey();
            if (!TextUtils.isEmpty(userKey)) {
                // The literal 'Z' is correct only because the formatter's time zone is set to UTC
                // on the next line, giving ISO-8601 UTC text such as yyyy-MM-ddTHH:mm:ssZ.
                SimpleDateFormat destFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                destFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timestamp = destFormat.format(new java.util.Date());

                Bundle params = new Bundle();
                params.putString("user_key", userKey);
                params.putString("module", module);
                params.putString("timestamp", timestamp);
                // The event name passed in is used directly as the Firebase Analytics event name,
                // with key, module and timestamp as parameters.
                mFirebaseAnalytics.logEvent(eventName, params);
                Map<String, Object> eventInfo = new HashMap<>();
                eventInfo.put("event", eventName);
                eventInfo.put("user_key", userKey);
                eventInfo.put("module", module);
                eventInfo.put("timestamp", timestamp);
                // add creates a new auto-ID document in android_users for each event, so repeated
                // events are all stored as separate records; success and failure are only logged.
                mFirebaseFirestoreDb.collection("android_users").add(eventInfo)
                        .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                            @Override
                            public void onSuccess(DocumentReference documentReference) {
                                Logger.d(TAG, "eventinfo added with ID: " + documentReference.getId());
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Logger.w(TAG, e + "Error adding document");
                            }
                        });
            }
        } catch (Exception e) {
            Logger.dump(e);
        }
    }

}
