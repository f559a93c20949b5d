/*
 * Lets the user pick a daily reminder window, a repeat interval and weekdays, saves them to the
 * session and sends them to the server. onActivityCreated loads two fonts and calls setDefault,
 * which rebuilds the selection fields from the session and highlights matching views. The range
 * bar listener and click handlers then keep timeInterval, startTime, endTime and dayList in step
 * with the styling. onClickBtnSetReminder validates those fields and writes them to the session.
 * It then either closes at once when offline, or posts getFieldMap, which reads back the
 * just-written values, through the rest client.
 */
package com.renrato.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.appyvet.rangebar.RangeBar;
import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Selection state lives in fields and is mirrored in the styling. A selected row gets the primary
 * background, white text, the medium font and a hidden line view. An unselected row gets the g5_50
 * background, g3 text, the book font and a visible line.
 */
public class WorkoutNotificationFragment extends BaseFragment {

    private static final String TAG = "WorkoutNotificationFrag";

    @Bind(R.id.ll_remind)
    LinearLayout llRemind;

    /**
     * Each line view belongs to one interval row and is hidden while that row is selected, shown
     * otherwise.
     */
    @Bind(R.id.line_30)
    View line30;
    @Bind(R.id.line_1)
    View line1;
    @Bind(R.id.line_2)
    View line2;

    /**
     * The same visible/hidden rule applies to the seven day rows, Sunday first.
     */
    @Bind(R.id.line_s)
    View lineS;
    @Bind(R.id.line_m)
    View lineM;
    @Bind(R.id.line_t)
    View lineT;
    @Bind(R.id.line_w)
    View lineW;
    @Bind(R.id.line_th)
    View lineTh;
    @Bind(R.id.line_f)
    View lineF;
    @Bind(R.id.line_sat)
    View lineSat;

    /**
     * Shows the 12-hour label that setBetween builds from startTime and endTime.
     */
    @Bind(R.id.tv_time_range)
    TextView tvTimeRange;
    /**
     * Its pin indices are used directly as hours of the day, 0 to 24.
     */
    @Bind(R.id.rangebar)
    RangeBar rangeBar;

    @Bind(R.id.ll_30min)
    LinearLayout ll30min;
    @Bind(R.id.ll_1hr)
    LinearLayout ll1hr;
    @Bind(R.id.ll_2hr)
    LinearLayout ll2hr;

    /**
     * Text labels inside the three interval rows, restyled together with their row.
     */
    @Bind(R.id.tv_30min)
    TextView tv30Min;
    @Bind(R.id.tv_1h)
    TextView tv1h;
    @Bind(R.id.tv_2h)
    TextView tv2h;

    @Bind(R.id.ll_sun)
    LinearLayout llSun;
    @Bind(R.id.ll_mon)
    LinearLayout llMon;
    @Bind(R.id.ll_tue)
    LinearLayout llTue;
    @Bind(R.id.ll_wed)
    LinearLayout llWed;
    @Bind(R.id.ll_thu)
    LinearLayout llThu;
    @Bind(R.id.ll_fri)
    LinearLayout llFri;
    @Bind(R.id.ll_sat)
    LinearLayout llSat;

    @Bind(R.id.tv_s)
    TextView tvS;
    @Bind(R.id.tv_m)
    TextView tvM;
    @Bind(R.id.tv_t)
    TextView tvT;
    @Bind(R.id.tv_w)
    TextView tvW;
    @Bind(R.id.tv_th)
    TextView tvTh;
    @Bind(R.id.tv_f)
    TextView tvF;
    @Bind(R.id.tv_sa)
    TextView tvSa;

    /**
     * go300 is the book face used for unselected rows and go600 the medium face for selected ones.
     * Both are null until onActivityCreated loads them, and every styling method relies on them.
     */
    private Typeface go300, go600;
    /**
     * 0 also means no interval chosen, which makes onClickBtnSetReminder refuse to save.
     */
    private int timeInterval = 0; //30: every 30 minutes, 1: hourly, 2: every 2 hours
    /**
     * Hour indices of the left and right range bar pins, kept within 0..24; equal values mean an
     * empty window and block saving.
     */
    private int startTime = 0, endTime = 0;
    /**
     * Names are stored wrapped in double quotes, so dayList.toString() gives text such as
     * ["Monday", "Friday"], which is saved to the session. setDefault finds days again by
     * searching that text for the quoted names. The toggle logic adds a name only when it is
     * absent, so no duplicates arise.
     */
    private ArrayList<String> dayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_workout_notification, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // After the base setup, the title is set through MainActivity, so this fragment must be
        // hosted by that activity or the cast fails.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setTitle(R.string.workout_notification, true);

        // Fonts are loaded before setDefault because it applies go600 to the saved selections.
        go300 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Book.otf");
        go600 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Medium.otf");

        // setDefault runs before the range bar listener is attached; it positions the pins and
        // fills the label itself.
        setDefault();

        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Pin indices become hours directly and the pin value strings are ignored. For
                // pins at 9 and 17, setBetween shows "9 am - 5 pm".
                startTime = leftPinIndex;
                endTime = rightPinIndex;
                setBetween();
            }
        });
    }

    /**
     * Tapping the interval that is already selected returns early, so an interval can be changed
     * but never cleared. Otherwise resetEvery restores all three rows to unselected, then the
     * tapped row is highlighted and timeInterval is set to 30, 1 or 2.
     */
    @OnClick({R.id.ll_1hr, R.id.ll_2hr, R.id.ll_30min})
    public void onClickHour(LinearLayout layout) {

        switch (layout.getId()) {
            case R.id.ll_30min:
                if (timeInterval == 30) {
                    return;
                }
                resetEvery();
                ll30min.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                timeInterval = 30;
                tv30Min.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv30Min.setTypeface(go600);
                line30.setVisibility(View.INVISIBLE);
                break;

            case R.id.ll_1hr:
                if (timeInterval == 1) {
                    return;
                }
                resetEvery();
                ll1hr.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                timeInterval = 1;
                tv1h.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv1h.setTypeface(go600);
                line1.setVisibility(View.INVISIBLE);
                break;

            case R.id.ll_2hr:
                if (timeInterval == 2) {
                    return;
                }
                resetEvery();
                ll2hr.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                timeInterval = 2;
                tv2h.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv2h.setTypeface(go600);
                line2.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @OnClick({R.id.ll_sun, R.id.ll_mon, R.id.ll_tue, R.id.ll_wed, R.id.ll_thu, R.id.ll_fri, R.id.ll_sat})
    public void onClickDay(LinearLayout layout) {
        // Each day row toggles. If its quoted name is in dayList, the name is removed and the row
        // restyled as unselected; otherwise the name is added and the row highlighted. The list
        // keeps tap order, so the saved text lists days in the order they were chosen, not in
        // weekday order.
        switch (layout.getId()) {

            case R.id.ll_sun:

                if (dayList.contains("\"Sunday\"")) {
                    lineS.setVisibility(View.VISIBLE);
                    llSun.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
                    tvS.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
                    tvS.setTypeface(go300);
                    dayList.remove("\"Sunday\"");
                } else {
                    lineS.setVisibility(View.INVISIBLE);
                    llSun.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvS.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvS.setTypeface(go600);
                    dayList.add("\"Sunday\"");
                }
                break;

            case R.id.ll_mon:
                if (dayList.contains("\"Monday\"")) {
                    lineM.setVisibility(View.VISIBLE);
                    llMon.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
                    tvM.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
                    tvM.setTypeface(go300);
                    dayList.remove("\"Monday\"");
                } else {
                    lineM.setVisibility(View.INVISIBLE);
                    llMon.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvM.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvM.setTypeface(go600);
                    dayList.add("\"Monday\"");
                }
                break;

            case R.id.ll_tue:
                if (dayList.contains("\"Tuesday\"")) {
                    lineT.setVisibility(View.VISIBLE);
                    llTue.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
                    tvT.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
                    tvT.setTypeface(go300);
                    dayList.remove("\"Tuesday\"");
                } else {
                    lineT.setVisibility(View.INVISIBLE);
                    llTue.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvT.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvT.setTypeface(go600);
                    dayList.add("\"Tuesday\"");
                }
                break;

            case R.id.ll_wed:
                if (dayList.contains("\"Wednesday\"")) {
                    lineW.setVisibility(View.VISIBLE);
                    llWed.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
                    tvW.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
                    tvW.setTypeface(go300);
                    dayList.remove("\"Wednesday\"");
                } else {
                    lineW.setVisibility(View.INVISIBLE);
                    llWed.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvW.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvW.setTypeface(go600);
                    dayList.add("\"Wednesday\"");
                }
                break;

            case R.id.ll_thu:
                if (dayList.contains("\"Thursday\"")) {
                    lineTh.setVisibility(View.VISIBLE);
                    llThu.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
                    tvTh.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
                    tvTh.setTypeface(go300);
                    dayList.remove("\"Thursday\"");
                } else {
                    lineTh.setVisibility(View.INVISIBLE);
                    llThu.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvTh.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvTh.setTypeface(go600);
                    dayList.add("\"Thursday\"");
                }
                break;

            case R.id.ll_fri:
                if (dayList.contains("\"Friday\"")) {
                    lineF.setVisibility(View.VISIBLE);
                    llFri.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
                    tvF.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
                    tvF.setTypeface(go300);
                    dayList.remove("\"Friday\"");
                } else {
                    lineF.setVisibility(View.INVISIBLE);
                    llFri.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvF.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvF.setTypeface(go600);
                    dayList.add("\"Friday\"");
                }
                break;

            case R.id.ll_sat:
                if (dayList.contains("\"Saturday\"")) {
                    lineSat.setVisibility(View.VISIBLE);
                    llSat.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
                    tvSa.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
                    tvSa.setTypeface(go300);
                    dayList.remove("\"Saturday\"");
                } else {
                    lineSat.setVisibility(View.INVISIBLE);
                    llSat.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvSa.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvSa.setTypeface(go600);
                    dayList.add("\"Saturday\"");
                }
                break;
        }
    }

    @OnClick(R.id.btn_set_reminder)
    public void onClickBtnSetReminder() {

        // Checks run in order and show only the first failing message. Equal pins (for example
        // both at 8) give an empty window, interval 0 means none picked, and an empty dayList
        // means no day chosen.
        if(startTime == endTime) {
            toast("Minimum time range is 1 hour");
        } else if(timeInterval == 0) {
            toast("Select notification interval");
        } else if(dayList.size() == 0) {
            toast("Select days");
        } else {
            // Settings are written to the session before any network call, so they persist locally
            // even if the request later fails, and getFieldMap reads them back from there.
            session.setEndTime(endTime);
            session.setStartTime(startTime);
            session.setGoalDays(dayList.toString());
            session.setTimeInterval(timeInterval);
            session.setRemindMe(true);
            // When offline, sentSettings false records that the server has not received these
            // values, and the screen closes right away.
            if (!isOnLine()) {
                toast("Settings updated successfully.");
                session.setSentSettings(false);
                getActivity().onBackPressed();
            } else {
                // The progress indicator is dismissed in both callbacks.
                showProgressbar();
                getRestClient(1).getRenratoService().saveSettings(session.getUserID(), getFieldMap(), new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        dismiss();
                        try {
                            // The body is read as raw bytes, decoded with the platform default
                            // charset and parsed as JSON, and its message field is shown. Any
                            // exception here, such as a missing message, is only printed, and the
                            // screen then stays open because onBackPressed is skipped.
                            byte[] bd = ((TypedByteArray)response.getBody()).getBytes();
                            String res = new String(bd);
                            JSONObject mainObj = new JSONObject(res);
                            toast("" + mainObj.getString("message"));
                            getActivity().onBackPressed();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        // On failure, sentSettings is set false as on the offline path, the error
                        // is logged, and the user stays on this screen without a message.
                        dismiss();
                        session.setSentSettings(false);
                        Logger.dump(error);
                    }
                });
            }
        }
    }

    /**
     * Builds the request body entirely from session values, including three settings this screen
     * does not edit, so the server receives them unchanged alongside the reminder fields;
     * goal_remind_me is always true here.
     */
    private HashMap<String, Object> getFieldMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_notifications", session.getPingMe());
        map.put("renrato_updates", session.getStayUp());
        map.put("is_searchable", session.getMakeMe());
        map.put("goal_time_interval", session.getTimeInterval());
        map.put("goal_remind_me", true);
        map.put("goal_days", session.getGoalDays());
        map.put("reminder_start_time", session.getStartTime());
        map.put("reminder_end_time", session.getEndTime());
        return map;
    }

    /**
     * Restyles all three interval rows as unselected; it does not touch timeInterval, which the
     * caller sets next.
     */
    private void resetEvery() {
        line30.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        ll30min.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
        tv30Min.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
        tv30Min.setTypeface(go300);
        ll1hr.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
        tv1h.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
        tv1h.setTypeface(go300);
        ll2hr.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.g5_50));
        tv2h.setTextColor(ContextCompat.getColor(getActivity(), R.color.g3));
        tv2h.setTypeface(go300);
    }

    private void setDefault() {
        // Cleared first so that rebuilding from the session does not append days already present.
        dayList.clear();
        // Any exception from reading or applying the interval is logged and the rest of the setup
        // still runs. A stored value other than 30, 1 or 2 highlights no row but still lands in
        // timeInterval.
        try {
            timeInterval = session.getTimeInterval();
            if (timeInterval == 30) {
                line30.setVisibility(View.INVISIBLE);
                ll30min.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tv30Min.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv30Min.setTypeface(go600);
            } else if (timeInterval == 1) {
                line1.setVisibility(View.INVISIBLE);
                ll1hr.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tv1h.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv1h.setTypeface(go600);
            } else if (timeInterval == 2) {
                line2.setVisibility(View.INVISIBLE);
                ll2hr.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tv2h.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv2h.setTypeface(go600);
            }
        } catch (Exception e) {
            Logger.dump(e);
        }
        startTime = session.getStartTime();
        endTime = session.getEndTime();

        // Both values at zero are treated as never set and become the full day, 0 to 24, labelled
        // "12 am - 12 am".
        if(startTime==0 && endTime==0) {
            endTime = 24;
        }

        Logger.e(TAG, "setDefault: startTime: " + startTime + " endTime: " + endTime);

        // Clamping keeps both values inside the 0..24 pin range before they are used as pin
        // indices below.
        if(startTime<0) {
            startTime = 0;
        }

        if(endTime>=24) {
            endTime=24;
        }

        setBetween();  //set time range string

        rangeBar.setRangePinsByIndices(startTime, endTime);

        // Saved days are found by a substring search for each quoted name, so their order in the
        // stored text does not matter; the rebuilt dayList follows the Sunday-to-Saturday order of
        // these checks.
        String days = session.getGoalDays();
        if (days.contains("\"Sunday\"")) {
            dayList.add("\"Sunday\"");
            lineS.setVisibility(View.INVISIBLE);
            llSun.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvS.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvS.setTypeface(go600);
        }

        if (days.contains("\"Monday\"")) {
            dayList.add("\"Monday\"");
            lineM.setVisibility(View.INVISIBLE);
            llMon.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvM.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvM.setTypeface(go600);
        }

        if (days.contains("\"Tuesday\"")) {
            dayList.add("\"Tuesday\"");
            lineT.setVisibility(View.INVISIBLE);
            llTue.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvT.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvT.setTypeface(go600);
        }

        if (days.contains("\"Wednesday\"")) {
            dayList.add("\"Wednesday\"");
            lineW.setVisibility(View.INVISIBLE);
            llWed.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvW.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvW.setTypeface(go600);
        }

        if (days.contains("\"Thursday\"")) {
            dayList.add("\"Thursday\"");
            lineTh.setVisibility(View.INVISIBLE);
            llThu.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvTh.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvTh.setTypeface(go600);
        }

        if (days.contains("\"Friday\"")) {
            dayList.add("\"Friday\"");
            lineF.setVisibility(View.INVISIBLE);
            llFri.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvF.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvF.setTypeface(go600);
        }

        if (days.contains("\"Saturday\"")) {
            dayList.add("\"Saturday\"");
            lineSat.setVisibility(View.INVISIBLE);
            llSat.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            tvSa.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvSa.setTypeface(go600);
        }
    }

    /**
     * Builds a 12-hour label from startTime and endTime. 0 shows as 12 am, 1 to 11 as am, 12 as 12
     * pm, 13 to 23 as pm after subtracting 12, and 24 as 12 am through the greater-than-23 branch.
     * For example, 0 and 13 give "12 am - 1 pm".
     */
    private void setBetween() {
        String text = "";

        // Clamped again because the range bar listener calls this directly with raw pin indices,
        // without passing through setDefault.
        if(startTime<0){ startTime=0; }
        if(endTime>=24) { endTime = 24; }

        if (startTime < 12) {
            if(startTime==0) {
                text += "12 am - ";
            } else {
                text += startTime + " am - ";
            }
        } else if(startTime>23) {
            text += ((startTime - 12)) + " am - ";
        } else {
            text += ((startTime!=12)?(startTime - 12):startTime) + " pm - ";
        }

        if (endTime < 12) {
            if(endTime==0) {
                text += "12 am";
            } else {
                text += endTime + " am";
            }
        } else if(endTime>23) {
            text += ((endTime - 12)) + " am";
        } else {
            text += ((endTime!=12)?(endTime - 12):endTime) + " pm";
        }
        tvTimeRange.setText(text);
    }
}
