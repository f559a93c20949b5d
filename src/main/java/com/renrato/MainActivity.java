/*
 * Hosts the main tabbed screen and starts with a session check. A logged-in user gets a right-hand
 * sliding menu and the dashboard fragment in the container, and several background server calls
 * sync settings, device info, timezone and the user key; most of these are skipped once a stored
 * flag or value shows they already succeeded. Five tabs swap fragments through onClickTab, and the
 * tab getters share lastSelectedTab and isLeftAnimation to pick icons and slide direction. Pending
 * group invitations fill the sliding menu list and drive a notification dot that another class can
 * register through setIvDot.
 */
package com.renrato;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.adapters.NotificationAdapter;
import com.renrato.fragments.AccountFragment;
import com.renrato.fragments.DashboardFragment;
import com.renrato.fragments.DashboardV2Fragment;
import com.renrato.fragments.GroupsFragment;
import com.renrato.fragments.MoreFragment;
import com.renrato.fragments.ProgressFragment;
import com.renrato.fragments.WorkoutsFragment;
import com.renrato.rest.model.GroupNotification;
import com.renrato.utils.AlarmManagerCompat;
import com.renrato.utils.Logger;
import com.renrato.views.slidingmenu.SlidingMenu;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.jaredrummler.android.device.DeviceName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @Bind(R.id.line_left) View lineLeft;
    @Bind(R.id.line_right) View lineRight;
    @Bind(R.id.iv_slide) ImageView ivSlide;
    @Bind(R.id.ll_menu) LinearLayout llMenu;
    @Bind({R.id.iv_dashboard,R.id.iv_progress,R.id.iv_workout,R.id.iv_groups,R.id.iv_more})List<ImageView> tabIVList;

    private SlidingMenu slideMenu;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Remembers whether invitations were found, so a dot view registered later through setIvDot
     * starts in the matching state.
     */
    private boolean isDotVisible = false;
    /**
     * Index into tabIVList of the tab currently showing. It starts at 0 because onCreate shows the
     * dashboard first, so tapping the dashboard tab at first does nothing.
     */
    private int lastSelectedTab = 0;
    /**
     * Set by each tab getter from the previous tab, then read in onClickTab to pick the left or
     * right animation pair.
     */
    private boolean isLeftAnimation = true;
    /**
     * True for three seconds after a first back press on an empty back stack; see onBackPressed.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private ImageView ivDot;

    /**
     * Cached V2 dashboard, reused across tab switches so returning to the dashboard tab does not
     * build a new one. The V1 dashboard is created fresh each time.
     */
    private DashboardV2Fragment dashboardFragment;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindow();
        setContentView(R.layout.activity_main_v2);
        mAuth = FirebaseAuth.getInstance();
        // A session that is not logged in is cleared and the activity finishes before any view
        // setup or network call.
        if (!sessionManager.isLogin()) {
            sessionManager.logout();
            finish();
        } else {

            Logger.e(TAG,"Locale: "+Locale.getDefault().getDisplayName());

            lineLeft.setVisibility(View.VISIBLE);
            lineRight.setVisibility(View.VISIBLE);
            ivSlide.setImageResource(R.drawable.slide_up);

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            // Menu takes 80% of the screen width
            int screenWidth = (int) (width * 0.80);
            // The cast truncates, so a 1080 pixel wide screen gives 864, and 1081 also gives 864
            // (864.8 cut down).
            slideMenu = new SlidingMenu(this);
            slideMenu.setMode(SlidingMenu.RIGHT);
            slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
            slideMenu.setShadowWidthRes(R.dimen.shadow_width);
            slideMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
            slideMenu.setFadeDegree(0.35f);
            slideMenu.setBehindWidth(screenWidth);
            slideMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

            slideMenu.setMenu(R.layout.menu_right);

            Logger.e(TAG, "savedInstanceState: " + savedInstanceState);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The session flag decides the dashboard version. Only the V2 instance is kept in
            // dashboardFragment for reuse; both are added under the same tag.
            if (sessionManager.isV2Dashboard()) {
                if (dashboardFragment == null)
                    dashboardFragment = new DashboardV2Fragment();
                fragmentTransaction.add(R.id.fragment_container, dashboardFragment, "DashboardFragment");
                fragmentTransaction.commit();
            } else {
                fragmentTransaction.add(R.id.fragment_container, new DashboardFragment(), "DashboardFragment");
                fragmentTransaction.commit();
            }

            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
            swipeRefreshLayout.setRefreshing(false);
            // Pull-to-refresh reloads invitations without the progress dialog. When offline, the
            // spinner stops at once and a toast is shown instead.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override public void onRefresh() {
                    if (isOnLine()) {
                        swipeRefreshLayout.setRefreshing(true);
                        getNotifications(false);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        toast(R.string.check_data_connection);
                    }
                }
            });

            NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Opening this screen clears every status-bar notification the app has posted.
            notifManager.cancelAll();

            // The first load shows the progress dialog; the refresh listener passes false instead.
            getNotifications(true);

            //Add fit bit interval
            AlarmManagerCompat alarmManagerCompat = new AlarmManagerCompat(this);
            alarmManagerCompat.setFitbitInterval(this);

            //Send dashboard version to server
            if (!sessionManager.isDashboardSent()) {
                sentDashboardVersion();
            }

            // Like the dashboard version, settings are posted on every launch until one request
            // succeeds and sets its session flag.
            if(!sessionManager.getSentSettings()){
                sentSettings();
            }

            //Post app version,install data to server
            postDeviceAppInfo();

            // The user key is fetched only while none is stored; getKvSettings saves it and then
            // registers it with Firebase.
            if(TextUtils.isEmpty(sessionManager.getUserKey()))
                getKvSettings();

            Intent intent = getIntent();
            Logger.e(TAG, "onCreate: intent: " + intent);
            // Deep links carry a screen query parameter that picks the starting tab:
            // open_challenge selects workouts, open_groups selects groups and open_goal selects
            // progress. Any other value, or none, leaves the dashboard. The switch goes through
            // onClickTab, so icons and animation update just as for a tap.
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    String path = data.getPath();
                    Logger.e(TAG, "onCreate: path: " + path);
                    String screen = intent.getData().getQueryParameter("screen");
                    Logger.e(TAG, "onCreate: screen: " + screen);
                    if ("open_challenge".equals(screen)) {
                        Logger.e(TAG, "onCreate: path: inside if");
                        onClickTab((LinearLayout) findViewById(R.id.ll_workout));
                    } else if ("open_groups".equals(screen)) {
                        Logger.e(TAG, "onCreate: path: inside if");
                        onClickTab((LinearLayout) findViewById(R.id.ll_groups));
                    } else if ("open_goal".equals(screen)) {
                        Logger.e(TAG, "onCreate: path: inside if");
                        onClickTab((LinearLayout) findViewById(R.id.ll_prograss));
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, but it signs in only when Firebase has no current user.
        createAnonyMousUser();
    }

    /**
     * Signs in to Firebase anonymously when nobody is signed in. On success the stored user key
     * goes to addKeyInToFirebase. On failure only a log is written, and because there is still no
     * current user, the next onStart tries again.
     */
    private void createAnonyMousUser() {
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if(currentUser==null){
            mAuth.signInAnonymously()
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                Logger.d(TAG,"signInAnonymously:success");
                                addKeyInToFirebase(sessionManager.getUserKey());
                            } else {
                                Logger.w(TAG, "signInAnonymously:failure" + task.getException());
                                Logger.d(TAG,"Authentication failed.");

                            }
                        }
                    });

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        String action = intent.getAction();

        // Only VIEW intents that carry data are checked. The scheme and authority must both match
        // exactly, and then the whole intent is handed to AccountFragment.newInstance.
        if (Intent.ACTION_VIEW.equalsIgnoreCase(action) && data != null) {

            if (data.getScheme().equals("callback")
                    && data.getAuthority().equals("cubiiapp")) {
                loadFragment(AccountFragment.newInstance(intent), true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void toggleMenu() {
        slideMenu.toggle();
    }

    @OnClick({R.id.ll_dashboard, R.id.ll_prograss, R.id.ll_workout, R.id.ll_groups, R.id.ll_more})
    public void onClickTab(LinearLayout view) {
        Fragment fragment = null;
        Logger.e(TAG, "onClickTab: " + view);
        // Each getter returns null when its tab is already selected, which ends this method before
        // the back stack is cleared. Tapping the current tab therefore neither reloads nor
        // animates.
        switch (view.getId()) {
            case R.id.ll_dashboard:
                fragment = getDashboardFragment();
                if (fragment == null) return;
                break;
            case R.id.ll_prograss:
                fragment = getProgressFragment();
                if (fragment == null) return;
                break;
            case R.id.ll_workout:
                fragment = getWorkoutFragment();
                if (fragment == null) return;
                break;
            case R.id.ll_groups:
                fragment = getGroupsFragment();
                if (fragment == null) return;
                break;
            case R.id.ll_more:
                fragment = getMoreFragment();
                if (fragment == null) return;
                break;
        }

        // Back-stack entries left by the previous tab are popped before the replace, so they
        // cannot come back over the new tab's fragment.
        clearFragment();
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (isLeftAnimation) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
            }
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Nullable private Fragment getMoreFragment() {
        Fragment fragment = null;
        // For More, isLeftAnimation is always true, whatever the previous tab was.
        if (lastSelectedTab == 4) return fragment;
        resetSelectedTab();
        isLeftAnimation = true;
        tabIVList.get(4).setImageResource(R.drawable.more_filled);
        lastSelectedTab = 4;
        fragment = new MoreFragment();
        return fragment;
    }

    @Nullable private Fragment getGroupsFragment() {
        Fragment fragment = null;
        if (lastSelectedTab == 3) return fragment;
        resetSelectedTab();
        // This reads lastSelectedTab before it is overwritten below: coming from More (4) gives
        // false, and any other tab gives true.
        isLeftAnimation = lastSelectedTab != 4;
        tabIVList.get(3).setImageResource(R.drawable.groups_filled);
        lastSelectedTab = 3;
        // Opening Groups first resets the group screen's stored position to 0 and its selected
        // stat to 1 in the session, before the fragment is built.
        sessionManager.setGroupLastSelectedPosition(0);
        sessionManager.setGroupSelectedStat(1);
        fragment = new GroupsFragment();
        return fragment;
    }

    @Nullable private Fragment getWorkoutFragment() {
        Fragment fragment = null;
        if (lastSelectedTab == 2) return fragment;
        resetSelectedTab();
        // Workouts always uses the right-hand animation pair, whatever the previous tab was.
        isLeftAnimation = false;
        tabIVList.get(2).setImageResource(R.drawable.workouts_filled);
        lastSelectedTab = 2;
        fragment = new WorkoutsFragment();
        return fragment;
    }

    @Nullable private Fragment getProgressFragment() {
        Fragment fragment = null;
        if (lastSelectedTab == 1) return fragment;
        resetSelectedTab();
        // True only when coming from Workouts (2); from 0, 3 or 4 it is false. This is the only
        // tab getter that also sets a title.
        isLeftAnimation = lastSelectedTab == 2;
        tabIVList.get(1).setImageResource(R.drawable.progress_filled);
        setTitle(R.string.progress, false);
        lastSelectedTab = 1;
        fragment = new ProgressFragment();
        return fragment;
    }

    @Nullable private Fragment getDashboardFragment() {
        Fragment fragment = null;
        if (lastSelectedTab == 0) return fragment;
        resetSelectedTab();
        // Example: moving from Workouts (2) gives true, while moving from Groups (3) gives false.
        isLeftAnimation = lastSelectedTab == 1 || lastSelectedTab == 2;
        tabIVList.get(0).setImageResource(R.drawable.dashboard_filled);
        lastSelectedTab = 0;
        // The session flag is read again on each switch, so a change of dashboard version takes
        // effect at the next dashboard tap.
        if (sessionManager.isV2Dashboard()) {
            if (dashboardFragment == null)
                dashboardFragment = new DashboardV2Fragment();
            fragment = dashboardFragment;
        } else {
            fragment = new DashboardFragment();
        }
        return fragment;
    }

    public void clearFragment() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is asynchronous and
        // runs when the manager next executes its pending operations.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Switches to the More tab without the already-selected check in getMoreFragment, so it runs
     * even when More is showing. It also sets the session's Fitbit login flag before creating
     * MoreFragment. Unlike onClickTab, it does not clear the back stack.
     */
    public void loadAccountFragment() {
        resetSelectedTab();
        isLeftAnimation = true;
        tabIVList.get(4).setImageResource(R.drawable.more_filled);
        lastSelectedTab = 4;
        sessionManager.setFitbitLoginShow(true);
        Fragment fragment = new MoreFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    private void resetSelectedTab() {
        // Restores the outline icon of the previously selected tab; a value outside 0 to 4 changes
        // nothing.
        switch (lastSelectedTab) {
            case 0:
                tabIVList.get(0).setImageResource(R.drawable.dashboard_outline);
                break;
            case 1:
                tabIVList.get(1).setImageResource(R.drawable.progress_outline);
                break;
            case 2:
                tabIVList.get(2).setImageResource(R.drawable.workout_outline);
                break;
            case 3:
                tabIVList.get(3).setImageResource(R.drawable.groups_outline);
                break;
            case 4:
                tabIVList.get(4).setImageResource(R.drawable.more_outline);
                break;
        }
    }

    /**
     * isShow only controls the progress dialog. Both the success and failure paths stop the
     * refresh spinner.
     */
    private void getNotifications(final boolean isShow) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else {
            if (isShow) showProgressbar();
            getRestClient(2).getRenratoService()
                    .getNotifications(sessionManager.getUserID(), new retrofit.Callback<Response>() {
                        @Override public void success(Response response, Response response2) {
                            dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            ListView lvRightMenu = (ListView) findViewById(R.id.lv_right_menu);
                            try {
                                ArrayList<GroupNotification> groupNotifications = new ArrayList<>();

                                // The body is read as a JSON object whose
                                // pending_group_invitations member maps group id strings to
                                // invitation objects. A missing member or field, or a non-numeric
                                // id, throws and is only logged, so the list adapter is left
                                // unchanged.
                                String json = new String(((TypedByteArray) response.getBody()).getBytes());
                                JSONObject jsonObject = new JSONObject(json);
                                JSONObject notificationJSON = jsonObject.getJSONObject("pending_group_invitations");
                                Iterator<String> it = notificationJSON.keys();
                                while (it.hasNext()) {
                                    String groupID = it.next();
                                    JSONObject notifyJson = notificationJSON.getJSONObject(groupID);
                                    GroupNotification groupNotification = new GroupNotification();
                                    groupNotification.setAdminFirstName(notifyJson.getString("admin_first_name"));
                                    groupNotification.setAdminLastName(notifyJson.getString("admin_last_name"));
                                    groupNotification.setGroupName(notifyJson.getString("group_name"));
                                    groupNotification.setGroupId(Integer.parseInt(groupID));
                                    groupNotifications.add(groupNotification);
                                }
                                // An empty result leaves the dot and isDotVisible as they were;
                                // only a non-empty list turns the dot on.
                                if (!groupNotifications.isEmpty()) {
                                    if (ivDot != null)
                                        ivDot.setVisibility(View.VISIBLE);
                                    isDotVisible = true;
                                    setIsDotVisible(isDotVisible);
                                }
                                lvRightMenu.setAdapter(new NotificationAdapter(MainActivity.this, groupNotifications));
                                // The menu opens automatically only when the launching intent
                                // carries an is_open_right extra, and the extra's value is
                                // ignored. This check repeats after every successful
                                // pull-to-refresh.
                                boolean isRight = getIntent().hasExtra("is_open_right");
                                if (isRight) slideMenu.showSecondaryMenu();
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }

                        @Override public void failure(RetrofitError error) {
                            dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            Logger.dump(error);
                        }
                    });
        }
    }

    /**
     * Lets a view created elsewhere act as the notification dot. It immediately takes the stored
     * isDotVisible state, and null simply detaches it.
     */
    public void setIvDot(ImageView ivDot) {
        this.ivDot = ivDot;
        if (this.ivDot != null) {
            if (isDotVisible) this.ivDot.setVisibility(View.VISIBLE);
            else this.ivDot.setVisibility(View.GONE);
        }
    }

    public void setIsDotVisible(boolean isDotVisible) {
        this.isDotVisible = isDotVisible;
        if (ivDot != null) {
            if (this.isDotVisible) ivDot.setVisibility(View.VISIBLE);
            else ivDot.setVisibility(View.GONE);
        }
    }

    @Override public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        // With entries on the back stack, back pops normally. With none, the first press only
        // shows a toast, and a second press within 3000 ms lets the default behaviour close the
        // activity.
        if (manager.getBackStackEntryCount() == 0) {
            if (doubleBackToExitPressedOnce) super.onBackPressed();
            else {
                this.doubleBackToExitPressedOnce = true;
                toast("Please click BACK again to exit");
                // The no-argument Handler binds to the calling thread's looper, the main thread
                // here, so the reset runs there after three seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() { doubleBackToExitPressedOnce = false;}
                }, 3000);
            }
        } else super.onBackPressed();
    }

    /**
     * Sends v2 or v1 according to the session flag. The sent flag is set only on success, so a
     * failure is retried at the next launch.
     */
    public void sentDashboardVersion() {
        HashMap<String, String> map = new HashMap<>();
        if (sessionManager.isV2Dashboard())
            map.put("dashboard_version", "v2");
        else
            map.put("dashboard_version", "v1");

        getRestClient(1).getRenratoService()
                .kvUserSettings(sessionManager.getUserID(), map, new retrofit.Callback<Response>() {
            @Override public void success(Response response, Response response2) {
                sessionManager.setDashboardSent(true);
            }

            @Override public void failure(RetrofitError error) {
                Logger.dump(error);
            }
        });
    }

    private void sentSettings(){
        getRestClient(1).getRenratoService()
                .saveSettings(sessionManager.getUserID(),getFieldMap(), new retrofit.Callback<Response>() {
                    @Override public void success(Response response, Response response2) {
                        sessionManager.setSentSettings(true);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Logger.dump(error);
                    }
                });
    }

    /**
     * Collects the locally stored notification, search and goal reminder preferences under the
     * server's field names. Values keep whatever types the session getters return, since the map
     * holds Object.
     */
    private HashMap<String, Object> getFieldMap(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_notifications", sessionManager.getPingMe());
        map.put("renrato_updates", sessionManager.getStayUp());
        map.put("is_searchable",sessionManager.getMakeMe());

        map.put("goal_time_interval", sessionManager.getTimeInterval());
        map.put("goal_remind_me", sessionManager.getRemindMe());

        map.put("goal_days", sessionManager.getGoalDays());
        map.put("reminder_start_time", sessionManager.getStartTime());
        map.put("reminder_end_time", sessionManager.getEndTime());
        return map;
    }

    private void postDeviceAppInfo() {
        if (isOnLine()) {
            final String appVersion = sessionManager.getAppVersion();
            try {
                PackageManager manager = this.getPackageManager();
                PackageInfo pInfo = manager.getPackageInfo(this.getPackageName(), 0);
                final String version = pInfo.versionName;
                // Joining the version name directly to the OS release means either an app update
                // or an OS upgrade gives a new key, which triggers a fresh report.
                final String localVersion = version + Build.VERSION.RELEASE;
                // Already reported for this app and OS version
                if (appVersion.equalsIgnoreCase(localVersion)) { sendTimezone(); return; }

                String deviceName = DeviceName.getDeviceName();
                HashMap<String, Object> map = new HashMap<>();
                map.put("app_version", version);
                map.put("app_install_time", sessionManager.getAppInstallTime());
                map.put("device_os", "Android");
                map.put("device_os_version", Build.VERSION.RELEASE);
                map.put("device_model", deviceName);
                Logger.e(TAG, "MAP: " + map.toString());
                getRestClient(1).getRenratoService()
                        .postDeviceAppInfo(sessionManager.getUserID(), map, new retrofit.Callback<Response>() {
                            @Override public void success(Response response, Response response2) {

                                // Storing localVersion only after success stops the report from
                                // repeating on later launches.
                                sessionManager.setAppVersion(localVersion);

                            }

                            @Override
                            public void failure(RetrofitError error) {

                                try {
                                    // A failure whose error body contains non_field_errors is also
                                    // recorded as sent. A failure without a readable JSON body,
                                    // such as one with no response, falls into the catch and only
                                    // logs, so it is retried next launch.
                                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                                    JSONObject jsonObject = new JSONObject(json);
                                    if (jsonObject.has("non_field_errors")) {
                                        sessionManager.setAppVersion(localVersion);
                                    }
                                } catch (Exception e) {
                                    Logger.dump(e);
                                }

                                Logger.dump(error);
                            }

                        });

            } catch (Exception e) {
                // A lookup or request-building failure is logged, and the timezone is still sent
                // below.
                Logger.dump(e);
            }

            // sendTimezone runs once per online call, either from the early return above or here
            // after the request is queued.
            sendTimezone();

        }
    }

    /**
     * Sent on every online launch, because nothing records that it succeeded. It carries the zone
     * id, for example America/New_York, along with the default locale's display name.
     */
    private void sendTimezone() {
        if (isOnLine()) {
            TimeZone tz = TimeZone.getDefault();

            HashMap<String, String> map = new HashMap<>();
            map.put("timezone", tz.getID());
            map.put("device_language",Locale.getDefault().getDisplayName());
            getRestClient(1).getRenratoService()
                    .kvUserSettings(sessionManager.getUserID(), map, new retrofit.Callback<Response>() {
                        @Override public void success(Response response, Response response2) {

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            Logger.dump(error);
                        }
                    });
        }
    }

    private boolean isBatteryShow = true;

    public boolean isBatteryShow() {
        return isBatteryShow;
    }

    public void setBatteryShow(boolean batteryShow) {
        isBatteryShow = batteryShow;
    }

    private void getKvSettings() {
        if (isOnLine()) {

            getRestClient(1).getRenratoService()
                    .getkvUserSettings(sessionManager.getUserID(), new retrofit.Callback<Response>() {
                        @Override public void success(Response response, Response response2) {

                            try {
                                String json = new String(((TypedByteArray) response.getBody()).getBytes());
                                JSONObject jsonObject = new JSONObject(json);

                                // setUserKey runs before addKeyInToFirebase reads the key back, so
                                // Firebase gets the value just stored. A body without user_key
                                // throws, and nothing is saved.
                                sessionManager.setUserKey(jsonObject.getString("user_key"));
                                addKeyInToFirebase(sessionManager.getUserKey());

                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            Logger.dump(error);
                            try {
                                // On failure the server's message field is shown as a toast. A
                                // missing body or message ends in the catch, with only a log
                                // written.
                                String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                                JSONObject response = new JSONObject(json);
                                toast(""+response.getString("message"));
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }

                    });
        }
    }

}
