/*
 * Shows and edits the user's notification, privacy, reminder and distance-unit settings. On start
 * it fills the screen from two server reads, getSettings and getKvSettings, or from values cached
 * in session when offline. Each success path writes the response into session and then calls
 * setDefault, which redraws every widget from session. A tap on a row flips a switch at once and
 * then sends either the full settings map or a single key-value setting; some offline and failure
 * paths flip it back. The isMiles field and session are the state shared by the unit buttons, the
 * save calls and setDefault.
 */
package com.renrato.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.utils.AlarmManagerCompat;
import com.renrato.utils.Logger;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class SettingsFragment extends BaseFragment {

    private final static String TAG = SettingsFragment.class.getSimpleName();
    @Bind(R.id.sc_ping_me)
    SwitchCompat scPingMe;
    @Bind(R.id.sc_stay_up)
    SwitchCompat scStayUp;
    @Bind(R.id.sc_make_me)
    SwitchCompat scMakeMe;
    @Bind(R.id.sc_notification)
    SwitchCompat scNotification;
    @Bind(R.id.sc_add_me)
    SwitchCompat scAddMe;
    @Bind(R.id.tv_remind_me)
    TextView tvRemindMe;
    @Bind(R.id.tv_remind_every)
    TextView tvRemindEvery;
    @Bind(R.id.tv_app_version)
    TextView tvAppVersion;
    @Bind(R.id.ll_miles)
    LinearLayout llMiles;
    @Bind(R.id.ll_kms)
    LinearLayout llKms;

    @Bind(R.id.tv_miles)
    TextView tvMiles;
    @Bind(R.id.tv_kms)
    TextView tvKms;

    @Bind(R.id.line_m)
    View lineMile;

    @Bind(R.id.line_k)
    View lineKm;

    /**
     * Starts true until setDefault copies session.isMiles. setMiles and setKms keep it in step
     * with whichever unit button is highlighted, and saveSettings() sends and stores it.
     */
    private boolean isMiles = true;
    /**
     * Two weights of one font, loaded in onActivityCreated. setMiles and setKms give the selected
     * unit the heavier one, so those setters rely on these being loaded first.
     */
    private Typeface go300, go600;

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        go300 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Book.otf");
        go600 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Medium.otf");

        ((MainActivity) getActivity()).setTitle(R.string.settings, true);
        try {
            // Reads the installed versionName. If the package lookup fails, the version text stays
            // as the layout left it and the error is only logged.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            tvAppVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.dump(e);
        }

        // The switches themselves ignore taps because their surrounding rows are the click
        // targets. onClickSwitch then toggles the switch in code, so every change goes through the
        // save logic.
        scMakeMe.setClickable(false);
        scPingMe.setClickable(false);
        scStayUp.setClickable(false);
        scAddMe.setClickable(false);
        scNotification.setClickable(false);
        // Stays hidden until setDefault finds reminders on and fills in the schedule text.
        tvRemindEvery.setVisibility(View.GONE);

        // Both requests run at once and each calls setDefault on success. The screen can therefore
        // be redrawn twice, in whichever order the responses arrive.
        if (isOnLine()) {
            getSettings();
            getKvSettings();
        } else {
            toast(R.string.check_data_connection);
            // Offline, the screen is drawn from session after a 500 ms delay posted on the main
            // thread, not immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDefault();
                }
            }, 500);
        }
    }

    /**
     * Redraws the screen from session alone: switch states, yes/no labels, the unit buttons and
     * the reminder summary. It also schedules or cancels the workout alarm to match the stored
     * reminder flag, so callers must update session before calling this.
     */
    private void setDefault() {
        scMakeMe.setChecked(session.getMakeMe());
        scStayUp.setChecked(session.getStayUp());
        scPingMe.setChecked(session.getPingMe());
        scNotification.setChecked(session.getRemindMe());
        scAddMe.setChecked(session.isAddInPublicGroup());

        // Reloads isMiles from session, which discards any unit choice held only in the field.
        isMiles = session.isMiles();
        if (isMiles) {
            setMiles();
        } else {
            setKms();
        }

        // Each switch's label mirrors its checked state; the same pattern repeats for every switch
        // here and in onClickSwitch.
        if (session.getMakeMe()) {
            scMakeMe.setText(R.string.yes);
        } else {
            scMakeMe.setText(R.string.no);
        }

        if (session.getStayUp()) {
            scStayUp.setText(R.string.yes);
        } else {
            scStayUp.setText(R.string.no);
        }

        if (session.getPingMe()) {
            scPingMe.setText(R.string.yes);
        } else {
            scPingMe.setText(R.string.no);
        }

        if (session.isAddInPublicGroup()) {
            scAddMe.setText(R.string.yes);
        } else {
            scAddMe.setText(R.string.no);
        }

        if (session.getRemindMe()) {
            scNotification.setText(R.string.yes);
            tvRemindEvery.setVisibility(View.VISIBLE);
            // An interval of exactly 30 is shown in minutes and any other value in hours. For
            // example, 30 gives "Every 30 mins between " and 2 gives "Every 2 h between ".
            String str = "Every " + session.getTimeInterval() + (session.getTimeInterval() == 30 ? " mins" : " h") + " between ";
            // Converts the 24-hour start hour to 12-hour text: 0 becomes 12am, 9 becomes 9am, 12
            // becomes 12pm and 15 becomes 3pm.
            if (session.getStartTime() < 12) {
                if (session.getStartTime() == 0) {
                    str += "12am" + " - ";
                } else {
                    str += session.getStartTime() + "am" + " - ";
                }

            } else {
                if (session.getStartTime() == 12) {
                    str += session.getStartTime() + "pm" + " - ";
                } else {
                    str += (session.getStartTime() - 12) + "pm" + " - ";
                }

            }
            // The end hour follows the same rules, plus 24, which is rendered as 12am. So start 9
            // and end 24 read "9am - 12am".
            if (session.getEndTime() < 12) {
                if (session.getEndTime() == 0) {
                    str += "12am" + "\n";
                } else {
                    str += session.getEndTime() + "am" + "\n";
                }

            } else {
                if (session.getEndTime() == 12) {
                    str += session.getEndTime() + "pm" + "\n";
                } else if (session.getEndTime() == 24) {
                    str += (session.getEndTime() - 12) + "am" + "\n";
                } else {
                    str += (session.getEndTime() - 12) + "pm" + "\n";
                }

            }
            str += "on ";
            // The replace calls strip quotes and brackets from the stored days. Each weekday name
            // is then matched by substring, so the output is always in Sunday-to-Saturday order,
            // whatever the stored order.
            String strDay = session.getGoalDays();
            // A value of three characters or fewer, such as "[]", adds no days, and the text ends
            // in "on ".
            if (strDay.length() > 3) {
                strDay = strDay.replace("\"", "").replace("[", "").replace("]", "");
                int j = 0;
                String strTemp = "";
                if (strDay.contains("Sunday")) {
                    j++;
                    strTemp += "Sunday, ";
                }
                if (strDay.contains("Monday")) {
                    j++;
                    strTemp += "Monday, ";
                }
                if (strDay.contains("Tuesday")) {
                    j++;
                    strTemp += "Tuesday, ";
                }
                if (strDay.contains("Wednesday")) {
                    j++;
                    strTemp += "Wednesday, ";
                }
                if (strDay.contains("Thursday")) {
                    j++;
                    strTemp += "Thursday, ";
                }
                if (strDay.contains("Friday")) {
                    j++;
                    strTemp += "Friday, ";
                }
                if (strDay.contains("Saturday")) {
                    j++;
                    strTemp += "Saturday, ";
                }
                strDay = strTemp;
                // This drops the trailing ", ". If none of the seven names matched, strTemp is
                // empty and is left as it is.
                strDay = j > 0 ? strDay.substring(0, strDay.length() - 2) : strDay;
                // Replace the last separator with " and "
                int index = strDay.lastIndexOf(",");
                // Example: ["Friday","Monday"] gives strTemp "Monday, Friday, ", which is trimmed
                // to "Monday, Friday". The last comma is at index 6, so the result is "Monday and
                // Friday". With a single day there is no comma, and this step is skipped.
                if (j > 1) {
                    strDay = strDay.substring(0, index) + " and " + strDay.substring(index + 2, strDay.length());
                }
                str += strDay;
            }
            tvRemindEvery.setText(str);
            tvRemindMe.setText(R.string.remind_me);
            // Every redraw with reminders on schedules the workout notification again.
            setAlarm();
        } else {
            tvRemindMe.setText(R.string.dont_remind);
            tvRemindEvery.setVisibility(View.GONE);
            scNotification.setText(R.string.no);
            // With reminders off, every redraw cancels any scheduled workout notification.
            new AlarmManagerCompat(getActivity()).cancelWorkoutNotification(getActivity());
        }
    }

    /**
     * Handles the rows that wrap each switch, plus the reminder text. Most rows flip their switch
     * first, update its label, record a trackEvent call and then save.
     */
    @OnClick({R.id.rl_make_me, R.id.rl_stay_up, R.id.rl_ping_me, R.id.rl_sc_notification, R.id.rl_add_me, R.id.tv_remind_me})
    public void onClickSwitch(View view) {
        switch (view.getId()) {
            case R.id.rl_make_me:
                scMakeMe.setChecked(!scMakeMe.isChecked());
                if (scMakeMe.isChecked()) {
                    scMakeMe.setText(R.string.yes);
                } else {
                    scMakeMe.setText(R.string.no);
                }
                trackEvent(R.string.more, getString(R.string.settings), getString(R.string.group_notifications));
                // saveSettings(SwitchCompat) sends all three switches in one map. When offline, it
                // reverts only the switch passed in.
                saveSettings(scMakeMe);
                break;
            case R.id.rl_stay_up:
                scStayUp.setChecked(!scStayUp.isChecked());
                if (scStayUp.isChecked()) {
                    scStayUp.setText(R.string.yes);
                } else {
                    scStayUp.setText(R.string.no);
                }
                trackEvent(R.string.more, getString(R.string.settings), getString(R.string.update_from_renrato));
                saveSettings(scStayUp);
                break;
            case R.id.rl_ping_me:
                scPingMe.setChecked(!scPingMe.isChecked());
                if (scPingMe.isChecked()) {
                    scPingMe.setText(R.string.yes);
                } else {
                    scPingMe.setText(R.string.no);
                }
                trackEvent(R.string.more, getString(R.string.settings), getString(R.string.privacy));
                saveSettings(scPingMe);
                break;
            case R.id.rl_add_me:
                // Unlike the other rows, add-me checks connectivity before flipping, so offline it
                // only shows the toast and leaves the switch unchanged. Online it saves through
                // the key-value endpoint rather than the full settings map.
                if (isOnLine()) {
                    scAddMe.setChecked(!scAddMe.isChecked());
                    if (scAddMe.isChecked()) {
                        scAddMe.setText(R.string.yes);
                    } else {
                        scAddMe.setText(R.string.no);
                    }
                    trackEvent(R.string.more, getString(R.string.settings), getString(R.string.add_me_in_public_group));
                    updateAddMeInPublic();
                } else {
                    toast(R.string.check_data_connection);
                }
                break;
            case R.id.rl_sc_notification:
                scNotification.setChecked(!scNotification.isChecked());
                // Turning reminders on opens the reminder editor instead of saving here, and this
                // branch writes nothing to session.
                if (scNotification.isChecked()) {
                    scNotification.setText(R.string.yes);
                    WorkoutNotificationFragment fragment = new WorkoutNotificationFragment();
                    ((MainActivity) getActivity()).loadFragment(fragment, true);
                } else {
                    // session is updated first because getFieldMap reads goal_remind_me from
                    // session, so the request sends false. Offline, the change is kept locally and
                    // setDefault redraws, which hides the schedule text and cancels the alarm.
                    session.setRemindMe(false);
                    scNotification.setText(R.string.no);
                    if (isOnLine()) {
                        saveSettings(scNotification);
                    } else {
                        setDefault();
                    }
                }
                trackEvent(R.string.more, getString(R.string.settings), getString(R.string.workout_notification));
                break;
            case R.id.tv_remind_me:
                // The reminder text opens the editor only while reminders are switched on.
                if (scNotification.isChecked()) {
                    WorkoutNotificationFragment fragment = new WorkoutNotificationFragment();
                    ((MainActivity) getActivity()).loadFragment(fragment, true);
                }
                break;

        }
    }

    /**
     * Sends the add-me switch state as one key-value setting. On success it stores the state in
     * session and shows the server's message.
     */
    private void updateAddMeInPublic() {
        showProgressbar();
        HashMap<String, String> map = new HashMap<>();
        // The boolean is sent as the string "true" or "false". getKvSettings reads it back with a
        // case-insensitive comparison to "True".
        map.put("is_add_in_public_group", "" + scAddMe.isChecked());
        getRestClient(1).getRenratoService().kvUserSettings(session.getUserID(), map, new Callback<retrofit.client.Response>() {
            @Override
            public void success(retrofit.client.Response response, retrofit.client.Response response2) {
                dismiss();
                try {
                    // The switch is read when the response arrives, not when the request was sent.
                    // Session is updated before parsing, so a body that is not JSON still leaves
                    // session updated.
                    session.setAddInPublicGroup(scAddMe.isChecked());
                    String strResponse = new String(((TypedByteArray) response.getBody()).getBytes());
                    JSONObject jsonObject = new JSONObject(strResponse);
                    toast("" + jsonObject.getString("message"));
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure session keeps its previous value, so the next setDefault redraw sets
                // the switch from that value.
                dismiss();
                Logger.dump(error);
                toast(R.string.oops_something);
            }
        });
    }

    /**
     * Switches the distance unit. A tap on the unit already selected does nothing, and no request
     * is sent.
     */
    @OnClick({R.id.ll_miles, R.id.ll_kms})
    public void onClickHour(LinearLayout view) {
        switch (view.getId()) {
            case R.id.ll_kms:
                if (isMiles) {
                    setKms();
                    saveSettings();
                }
                break;
            case R.id.ll_miles:
                if (!isMiles) {
                    setMiles();
                    saveSettings();
                }
                break;
        }


    }

    /**
     * Marks miles as selected: its button gets the primary colour and white, heavier text, and its
     * divider is hidden. The kms button gets the muted look with its divider shown.
     */
    void setMiles() {
        isMiles = true;
        llMiles.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        tvMiles.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tvMiles.setTypeface(go600);
        lineMile.setVisibility(View.INVISIBLE);

        llKms.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
        tvKms.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
        tvKms.setTypeface(go300);
        lineKm.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of setMiles with the two units' roles swapped.
     */
    void setKms() {
        isMiles = false;
        llKms.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        tvKms.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tvKms.setTypeface(go600);
        lineKm.setVisibility(View.INVISIBLE);

        llMiles.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
        tvMiles.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
        tvMiles.setTypeface(go300);
        lineMile.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the unit that isMiles now holds. The caller has already switched the UI, so when
     * offline or on failure the opposite setter switches it back, which also flips isMiles back.
     */
    private void saveSettings() {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            if (isMiles) {
                setKms();
            } else {
                setMiles();
            }
        } else {
            HashMap<String, String> map = new HashMap<>();
            // Sent as "miles" or "kms". getKvSettings reads distance_type back with a
            // case-insensitive match on "miles".
            map.put("distance_type", isMiles ? "miles" : "kms");
            showProgressbar();
            getRestClient(1).getRenratoService().kvUserSettings(session.getUserID(), map, new Callback<retrofit.client.Response>() {
                @Override
                public void success(retrofit.client.Response response, retrofit.client.Response response2) {
                    // session is written from isMiles as it stands when the response arrives, and
                    // before the body is parsed, so a non-JSON body does not stop the save.
                    session.setIsMiles(isMiles);
                    dismiss();
                    try {
                        String strResponse = new String(((TypedByteArray) response.getBody()).getBytes());
                        JSONObject jsonObject = new JSONObject(strResponse);
                        toast("" + jsonObject.getString("message"));
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Logger.dump(error);
                    toast(R.string.oops_something);
                    if (isMiles) {
                        setKms();
                    } else {
                        setMiles();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Saves the full settings map, built from all three switches and the reminder values in
     * session. sc is the switch the caller just flipped; offline it is flipped back and
     * relabelled, and nothing is sent.
     */
    private void saveSettings(final SwitchCompat sc) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            sc.setChecked(!sc.isChecked());
            if (sc.isChecked()) {
                sc.setText(R.string.yes);
            } else {
                sc.setText(R.string.no);
            }
        } else {
            showProgressbar();
            // getFieldMap is built at this point, so it includes the switch state after the
            // caller's flip.
            getRestClient(1).getRenratoService().saveSettings(session.getUserID(), getFieldMap(), new Callback<retrofit.client.Response>() {
                @Override
                public void success(retrofit.client.Response response, retrofit.client.Response response2) {
                    dismiss();
                    try {
                        String strResponse = new String(((TypedByteArray) response.getBody()).getBytes());
                        JSONObject jsonObject = new JSONObject(strResponse);
                        toast("" + jsonObject.getString("message"));
                        // The stored values come from the response, not from the switches.
                        // optBoolean yields false for a missing key, so a reply without these
                        // fields sets them to false in session, and setDefault then redraws the
                        // switches to match.
                        session.setMakeMe(jsonObject.optBoolean("is_searchable"));
                        session.setStayUp(jsonObject.optBoolean("renrato_updates"));
                        session.setPingMe(jsonObject.optBoolean("group_notifications"));
                        setDefault();
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dismiss();
                    Logger.dump(error);
                    try {
                        // If the error has no readable JSON body, the resulting exception is
                        // caught and only logged, and no message is shown.
                        String strResponse = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        JSONObject jsonObject = new JSONObject(strResponse);
                        toast("" + jsonObject.getString("message"));
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }
            });
        }
    }

    /**
     * Reads key-value settings (dashboard version, units and public-group flag) into session, then
     * redraws. Offline it does nothing, and it shows no progress bar.
     */
    private void getKvSettings() {
        if (isOnLine()) {
            getRestClient(1).getRenratoService().getkvUserSettings(session.getUserID(), new Callback<retrofit.client.Response>() {
                @Override
                public void success(retrofit.client.Response response, retrofit.client.Response response2) {
                    try {
                        String strResponse = new String(((TypedByteArray) response.getBody()).getBytes());
                        JSONObject jsonObject = new JSONObject(strResponse);
                        // getString throws if any of these keys is missing. That skips the
                        // remaining keys and the redraw, but keys set before that point stay in
                        // session.
                        session.setIsV2Dashboard("v2".equalsIgnoreCase(jsonObject.getString("dashboard_version")));
                        session.setIsMiles("miles".equalsIgnoreCase(jsonObject.getString("distance_type")));
                        session.setIsCm("cms".equalsIgnoreCase(jsonObject.getString("height_unit")));
                        session.setIsLbs("lbs".equalsIgnoreCase(jsonObject.getString("weight_unit")));
                        if ("True".equalsIgnoreCase(jsonObject.getString("is_add_in_public_group"))) {
                            session.setAddInPublicGroup(true);
                        } else {
                            session.setAddInPublicGroup(false);
                        }
                        setDefault();

                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Logger.dump(error);
                    try {
                        String strResponse = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                        JSONObject jsonObject = new JSONObject(strResponse);
                        toast("" + jsonObject.getString("message"));
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }
            });
        }
    }

    /**
     * Builds the request body for saveSettings(SwitchCompat): the three switches as Booleans and
     * the reminder schedule taken from session as stored. Reminder changes must therefore reach
     * session before a save.
     */
    private HashMap<String, Object> getFieldMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_notifications", scPingMe.isChecked());
        map.put("renrato_updates", scStayUp.isChecked());
        map.put("is_searchable", scMakeMe.isChecked());
        map.put("goal_time_interval", session.getTimeInterval());
        map.put("goal_remind_me", session.getRemindMe());
        map.put("goal_days", session.getGoalDays());
        map.put("reminder_start_time", session.getStartTime());
        map.put("reminder_end_time", session.getEndTime());
        return map;
    }

    /**
     * Loads the main settings into session and redraws. The opt getters turn missing values into
     * false, empty or 0, so a missing start time becomes 0, shown as 12am. The three getBoolean
     * calls throw on a missing key, which skips the remaining keys and setDefault but keeps what
     * was already set.
     */
    private void getSettings() {
        showProgressbar();
        getRestClient(2).getRenratoService().getSettings(session.getUserID(), new Callback<retrofit.client.Response>() {
            @Override
            public void success(retrofit.client.Response response, retrofit.client.Response response2) {
                dismiss();
                try {
                    String strResponse = new String(((TypedByteArray) response.getBody()).getBytes());
                    JSONObject jsonObject = new JSONObject(strResponse);
                    session.setRemindMe(jsonObject.optBoolean("goal_remind_me"));
                    session.setGoalDays(jsonObject.optString("goal_days"));
                    session.setTimeInterval(jsonObject.optInt("goal_time_interval"));
                    session.setPingMe(jsonObject.getBoolean("group_notifications"));
                    session.setStayUp(jsonObject.getBoolean("renrato_updates"));
                    session.setMakeMe(jsonObject.getBoolean("is_searchable"));
                    session.setStartTime(jsonObject.optInt("reminder_start_time"));
                    session.setEndTime(jsonObject.optInt("reminder_end_time"));
                    setDefault();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
                try {
                    String strResponse = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject jsonObject = new JSONObject(strResponse);
                    toast("" + jsonObject.getString("message"));
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        });
    }

    /**
     * Schedules the workout notification; setDefault calls this whenever reminders are on.
     */
    private void setAlarm() {
        AlarmManagerCompat alarmManagerCompat = new AlarmManagerCompat(getActivity());
        alarmManagerCompat.setWorkoutNotification(getActivity());
    }
}
