/*
 * Shows a user's activity totals for a chosen period and metric, with a two-page pager where page
 * 1 is the current period and page 0 the previous one. On start it loads a year of data from the
 * REST service, or today's hourly rows from the local database when offline. It flattens the
 * nested JSON into workoutHashMap under year, month, day and hour keys. Two int fields carry the
 * selection: which for the period and type for the metric. Each change of period, metric or page
 * ends in updateAdapter or updateCurrentTotal, which rebuild the pager and recompute the total,
 * star count and goal row for the page shown.
 */
package com.renrato.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.ProgressPagerAdapter;
import com.renrato.rest.model.Workout;
import com.renrato.utils.Logger;
import com.renrato.utils.UIUtils;
import com.renrato.views.fam.FloatingActionButton;
import com.renrato.views.fam.FloatingActionMenu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Relies on members inherited from BaseFragment or its ancestors, such as db, session,
 * getDistance, getDistanceUnit, trackEvent, toast, isOnLine and the progress dialog helpers.
 */
public class ProgressFragment extends BaseFragment {

    private static final String TAG = "ProgressFragment";

    /**
     * These fields are package-private so the binder in this package can assign them; they hold
     * views only between binding and unbinding.
     */
    @Bind(R.id.menu) FloatingActionMenu menuRed;
    @Bind(R.id.menu_item) FloatingActionButton fab1;
    @Bind(R.id.menu_item1) FloatingActionButton fab2;
    @Bind(R.id.menu_item2) FloatingActionButton fab3;
    @Bind(R.id.tv_day) TextView tvDay;
    @Bind(R.id.tv_week) TextView tvWeek;
    @Bind(R.id.tv_month) TextView tvMonth;
    @Bind(R.id.tv_year) TextView tvYear;
    @Bind(R.id.dot_day) ImageView dotDay;
    @Bind(R.id.dot_week) ImageView dotWeek;
    @Bind(R.id.dot_month) ImageView dotMonth;
    @Bind(R.id.dot_year) ImageView dotYear;
    @Bind(R.id.tv_value) TextView tvValue;
    @Bind(R.id.tv_label) TextView tvLabel;
    @Bind(R.id.tv_star_count) TextView tvStarCount;
    @Bind(R.id.iv_star) ImageView ivStar;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.vp_progress) ViewPager vpProgress;
    @Bind(R.id.ll_goal_data) LinearLayout llGoalData;
    @Bind(R.id.iv_shadow) ImageView ivShadow;
    @Bind(R.id.rl_hand) RelativeLayout rlHand;
    @Bind(R.id.iv_full_shadow) ImageView ivFullShadow;
    @Bind(R.id.rl_second) RelativeLayout rlSecond;
    @Bind(R.id.iv_left) ImageView ivLeft;
    @Bind(R.id.iv_right) ImageView ivRight;

    /**
     * Selected metric: 1 calories, 2 distance, 3 strides, 5 minutes, set from the floating-menu
     * label; no path sets 4.
     */
    private int type = 1;
    /**
     * Selected period: 1 day, 2 week, 3 month, 4 year. Year mode skips page selection and hides
     * both arrows.
     */
    private int which = 1;
    /**
     * Holds "year_total", month keys and day keys as sent by the service, plus hour keys for
     * yesterday and today. Entries are only added or replaced, never removed.
     */
    private HashMap<String, Workout> workoutHashMap = new HashMap<>();
    /**
     * Set in onActivityCreated before the data load, because parsing compares day keys to it to
     * find the day whose hourly data is kept.
     */
    private String yesterdayDate = "";
    /**
     * Page reapplied after each adapter rebuild: reset to 1 when the period changes, kept at the
     * shown page when the metric changes.
     */
    private int currentPosition = 1;

    /**
     * Day-key pattern; the service's daily keys must match its output for lookups in
     * workoutHashMap to hit.
     */
    private String yyyymmdd = "yyyyMMdd";
    /**
     * Short pattern for week and month labels: month abbreviation and two-digit day.
     */
    private String mmmyy = "MMM dd";

    private Typeface fontNormal;
    private Typeface fontBold;
    /**
     * Parsed year response, kept so a later getAllYearData on this instance reparses it without a
     * new request.
     */
    private JSONObject mainResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_progress, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The cast requires the host activity to be MainActivity.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity)getActivity()).setStatusbarColor(R.color.secondary);

        // Fonts load before resetOption, which applies the light face to every tab. The day tab
        // then starts bold with its dot, matching which = 1.
        fontNormal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AmpleSoft-Light.otf");
        fontBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AmpleSoft-Medium.otf");
        resetOption();
        tvDay.setTypeface(fontBold);
        dotDay.setVisibility(View.VISIBLE);

        // All three menu items share clickListener, which decides by view id.
        menuRed.setClosedOnTouchOutside(true);
        fab1.setOnClickListener(clickListener);
        fab2.setOnClickListener(clickListener);
        fab3.setOnClickListener(clickListener);

        Calendar c = Calendar.getInstance();
        // Abbreviated month, unpadded day and four-digit year in the default locale, followed by
        // the Today marker.
        String s = String.format("%1$tb %1$te, %1$tY | Today", c);
        tvDate.setText(s);

        //Yesterday
        c.add(Calendar.DAY_OF_YEAR, -1);
        // Same pattern as the daily keys, so the string compares directly with them in
        // setJONSToHashMap.
        SimpleDateFormat sdf = new SimpleDateFormat(yyyymmdd);
        yesterdayDate = sdf.format(c.getTime());
        Logger.e(TAG, "yesterdayDate: "+ yesterdayDate);

        // The distance item shows the unit text from getDistanceUnit, the same text the menu
        // handlers match to set type 2.
        fab1.setLabelText(getDistanceUnit());
        // Runs last so yesterdayDate and the views are ready when parsed data reaches
        // updateAdapter.
        getAllYearData();
    }

    /**
     * Rewrites the date label for the newly selected page and recomputes totals; only position 1
     * counts as the current period.
     */
    @OnPageChange(R.id.vp_progress)
    public void onPageSelected(int position){
        String s = "";
        if(position == 1){
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.INVISIBLE);
            // A which of 4 matches no case, leaving s empty before it is written to the label.
            switch (which){
                case 1:
                    trackEvent(R.string.progress, getString(R.string.day), "Today");
                    Calendar c = Calendar.getInstance();
                    s = String.format("%1$tb %1$te, %1$tY | Today", c);
                    break;

                case 2:
                    trackEvent(R.string.progress, getString(R.string.week), "This week");
                    c = Calendar.getInstance();
                    // Six days back plus today gives the seven days getWeekTotal sums for page 1.
                    c.add(Calendar.DAY_OF_YEAR, -6);
                    SimpleDateFormat sdf = new SimpleDateFormat(mmmyy);
                    s = sdf.format(c.getTime()) + " - Today";
                    break;

                case 3:
                    trackEvent(R.string.progress, getString(R.string.month), "This month");
                    c = Calendar.getInstance();
                    // Twenty-nine days back plus today gives the 30 days getMonthTotal sums for
                    // page 1.
                    c.add(Calendar.DAY_OF_YEAR, -29);
                    sdf = new SimpleDateFormat(mmmyy);
                    s = sdf.format(c.getTime()) + " - Today";
                    break;
            }
        }else{
            ivLeft.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            switch (which){
                case 1:
                    trackEvent(R.string.progress, getString(R.string.day), "Yesterday");
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_YEAR, -1);
                    s = String.format("%1$tb %1$te, %1$tY | Yesterday", c);
                    break;

                case 2:
                    trackEvent(R.string.progress, getString(R.string.week), "Last week");
                    c = Calendar.getInstance();
                    // With today as day D, the previous week runs from D-13 to D-7: the start is
                    // D-13, and adding 6 gives the end.
                    c.add(Calendar.DAY_OF_YEAR, -13);
                    SimpleDateFormat sdf = new SimpleDateFormat(mmmyy);
                    s = sdf.format(c.getTime());

                    c.add(Calendar.DAY_OF_YEAR, 6);
                    s += " - " + sdf.format(c.getTime());
                    break;

                case 3:
                    trackEvent(R.string.progress, getString(R.string.month), "Last month");
                    c = Calendar.getInstance();
                    // The previous 30 days run from D-59 to D-30, matching the second loop in
                    // getMonthTotal.
                    c.add(Calendar.DAY_OF_YEAR, -59);
                    sdf = new SimpleDateFormat(mmmyy);
                    s = sdf.format(c.getTime());

                    c.add(Calendar.DAY_OF_YEAR, 29);
                    s += " - " + sdf.format(c.getTime());
                    break;
            }
        }
        tvDate.setText(s);
        // Recomputes totals without rebuilding the adapter, so the pager keeps its pages.
        updateCurrentTotal();
    }

    /**
     * First coach-mark tip: hides the shadow and hand and reveals the full-screen shadow and the
     * second tip.
     */
    @OnClick({R.id.iv_shadow, R.id.rl_hand})
    public void onClickShadow(){
        ivShadow.setVisibility(View.GONE);
        rlHand.setVisibility(View.GONE);
        ivFullShadow.setVisibility(View.VISIBLE);
        rlSecond.setVisibility(View.VISIBLE);
    }

    /**
     * Second tip: hides the last overlay, ending the coach marks.
     */
    @OnClick({R.id.iv_full_shadow, R.id.rl_second})
    public void onClickSecondTip(){
        ivFullShadow.setVisibility(View.GONE);
        rlSecond.setVisibility(View.GONE);
    }

    /**
     * Year mode does not move pages. Otherwise page 0 is the previous period, and the pager's
     * listener then updates the label and totals.
     */
    @OnClick(R.id.iv_left)
    public void onClickLeft(){
        if(which != 4) vpProgress.setCurrentItem(0);
    }

    @OnClick(R.id.iv_right)
    public void onClickRight(){
        if(which != 4) vpProgress.setCurrentItem(1);
    }

    /**
     * Switching period restyles the tabs and opens the new adapter on the current-period page. For
     * year it writes the date label here, since onPageSelected has no year case.
     */
    @OnClick({R.id.ll_day, R.id.ll_week, R.id.ll_month, R.id.ll_year})
    public void onClick(View view) {
        resetOption();
        currentPosition = 1;
        switch (view.getId()){
            case R.id.ll_day:
                which = 1;
                tvDay.setTypeface(fontBold);
                dotDay.setVisibility(View.VISIBLE);
                llGoalData.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_week:
                which = 2;
                tvWeek.setTypeface(fontBold);
                dotWeek.setVisibility(View.VISIBLE);
                llGoalData.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_month:
                which = 3;
                tvMonth.setTypeface(fontBold);
                dotMonth.setVisibility(View.VISIBLE);
                llGoalData.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_year:
                trackEvent(R.string.progress, "Click", getString(R.string.year));
                which = 4;
                tvYear.setTypeface(fontBold);
                dotYear.setVisibility(View.VISIBLE);
                llGoalData.setVisibility(View.INVISIBLE);
                // Eleven months back plus the current month covers the twelve months getYearTotal
                // sums.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -11);
                // The doubled quote is a literal apostrophe in SimpleDateFormat, giving a month
                // abbreviation, an apostrophe and a two-digit year.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM''yy");
                String s = sdf.format(c.getTime()) + " - ";

                c.add(Calendar.MONTH, 11);
                s += sdf.format(c.getTime());
                tvDate.setText(s);
                break;
        }

        // Rebuilds the pager for the new which; totals follow through updateCurrentTotal.
        updateAdapter();
    }

    /**
     * Clears the selection look of all four tabs; callers then bold one and show its dot.
     */
    private void resetOption(){
        tvDay.setTypeface(fontNormal);
        tvWeek.setTypeface(fontNormal);
        tvMonth.setTypeface(fontNormal);
        tvYear.setTypeface(fontNormal);

        dotDay.setVisibility(View.INVISIBLE);
        dotWeek.setVisibility(View.INVISIBLE);
        dotMonth.setVisibility(View.INVISIBLE);
        dotYear.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles the three menu items. Each item swaps its label with the main menu button, so the
     * button shows the chosen metric and the items show the rest. The chosen label sets type and
     * the icons, then totals are rebuilt for the page now shown.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            llGoalData.setVisibility(View.VISIBLE);
            switch (v.getId()){
                case R.id.menu_item:
                    onMileSelect();
                    break;

                case R.id.menu_item1:
                    onStridesSelect();
                    break;

                case R.id.menu_item2:
                    onMinutesSelect();
                    break;
            }
            // Keeps the current page instead of resetting it to 1, so changing the metric does not
            // change the period shown.
            currentPosition = vpProgress.getCurrentItem();
            setStatusValue();
        }

        // Compares labels case-insensitively with the string resources and the distance unit; a
        // label matching none leaves type and the icons unchanged. The old button label decides
        // which icon the item now shows.
        private void onMinutesSelect() {
            String labal = fab3.getLabelText();
            // Read before either label is written, since the two setters below swap the texts.
            String oldLabal = menuRed.getMenuButtonLabelText();
            fab3.setLabelText(oldLabal);
            menuRed.setMenuButtonLabelText(labal);

            if(labal.equalsIgnoreCase(getString(R.string.calories))){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_calories));
                type = 1;
            }else if(labal.equalsIgnoreCase(getDistanceUnit())){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_miles));
                type = 2;
            }else if(labal.equalsIgnoreCase(getString(R.string.strides))){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_strides));
                type = 3;
            }else if(labal.equalsIgnoreCase(getString(R.string.minutes))){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_minutes));
                type = 5;
            }

            if(oldLabal.equalsIgnoreCase(getString(R.string.calories))){
                fab3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_calories));
            }else if(oldLabal.equalsIgnoreCase(getDistanceUnit())){
                fab3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_miles));
            }else if(oldLabal.equalsIgnoreCase(getString(R.string.strides))){
                fab3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_strides));
            }else if(oldLabal.equalsIgnoreCase(getString(R.string.minutes))){
                fab3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_minutes));
            }

            trackEvent(R.string.progress, "Click", labal);
            menuRed.toggle(true);
        }

        // Same swap as onMinutesSelect, applied to the second item.
        private void onStridesSelect() {
            String labal = fab2.getLabelText();
            String oldLabal = menuRed.getMenuButtonLabelText();
            fab2.setLabelText(oldLabal);
            menuRed.setMenuButtonLabelText(labal);

            if(labal.equalsIgnoreCase(getString(R.string.calories))){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_calories));
                type = 1;
            }else if(labal.equalsIgnoreCase(getDistanceUnit())){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_miles));
                type = 2;
            }else if(labal.equalsIgnoreCase(getString(R.string.strides))){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_strides));
                type = 3;
            }else if(labal.equalsIgnoreCase(getString(R.string.minutes))){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_minutes));
                type = 5;
            }

            if(oldLabal.equalsIgnoreCase(getString(R.string.calories))){
                fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_calories));
            }else if(oldLabal.equalsIgnoreCase(getDistanceUnit())){
                fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_miles));
            }else if(oldLabal.equalsIgnoreCase(getString(R.string.strides))){
                fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_strides));
            }else if(oldLabal.equalsIgnoreCase(getString(R.string.minutes))){
                fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_minutes));
            }

            trackEvent(R.string.progress, "Click", labal);
            menuRed.toggle(true);
        }

        // Same swap for the first item, which starts with the distance label.
        private void onMileSelect() {
            String labal = fab1.getLabelText();
            String oldLabal = menuRed.getMenuButtonLabelText();
            fab1.setLabelText(oldLabal);
            menuRed.setMenuButtonLabelText(labal);

            if(labal.equalsIgnoreCase(getString(R.string.calories))){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_calories));
                type = 1;
            }else if(labal.equalsIgnoreCase(getDistanceUnit())){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_miles));
                type = 2;
            }else if(labal.equalsIgnoreCase(getString(R.string.strides))){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_strides));
                type = 3;
            }else if(labal.equalsIgnoreCase(getString(R.string.minutes))){
                menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.selected_minutes));
                type = 5;
            }

            if(oldLabal.equalsIgnoreCase(getString(R.string.calories))){
                fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_calories));
            }else if(oldLabal.equalsIgnoreCase(getDistanceUnit())){
                fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_miles));
            }else if(oldLabal.equalsIgnoreCase(getString(R.string.strides))){
                fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_strides));
            }else if(oldLabal.equalsIgnoreCase(getString(R.string.minutes))){
                fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.select_minutes));
            }

            trackEvent(R.string.progress, "Click", labal);
            menuRed.toggle(true);
        }
    };

    /**
     * Updates the metric label. Strides and minutes have no goal, so their star count, star icon
     * and goal row are hidden, while calories and distance show the stars.
     */
    private void setStatusValue(){
        tvStarCount.setVisibility(View.VISIBLE);
        ivStar.setVisibility(View.VISIBLE);

        switch (type){
            case 1://calories
                tvLabel.setText(R.string.calories);
                break;

            case 2://miles
                tvLabel.setText(getDistanceUnit());
                break;

            case 3://strides
                tvStarCount.setVisibility(View.GONE);
                ivStar.setVisibility(View.GONE);
                tvLabel.setText(R.string.strides);
                llGoalData.setVisibility(View.INVISIBLE);
                break;

            case 5://Minutes
                tvLabel.setText(R.string.minutes);
                tvStarCount.setVisibility(View.GONE);
                ivStar.setVisibility(View.GONE);
                llGoalData.setVisibility(View.INVISIBLE);
                break;
        }
        // updateCurrentTotal, reached through here, sets the goal row's visibility again from
        // type.
        updateAdapter();
    }

    /**
     * A cached mainResponse is reparsed without a request. Otherwise it either reads local data
     * when offline or requests the last year from the service.
     */
    private void getAllYearData() {
        if(mainResponse == null) {
            if (!isOnLine()) {
                toast(R.string.check_data_connection);

                // Offline, only today's hourly rows come from the local database, keyed as
                // zero-padded hours from 00:00 to 23:00. Days, months and the year stay absent, so
                // totals read from the map show zero.
                HashMap<String, Workout> todayHashMap = db.getDailyData(session.getUserID());
                for (int i = 0; i < 24; i++) {
                    String key;
                    if (i < 10) {
                        key = "0" + i + ":00";
                    } else {
                        key = i + ":00";
                    }

                    if (todayHashMap.containsKey(key))
                        workoutHashMap.put(key, todayHashMap.get(key));
                }
                updateAdapter();
            } else {
                showProgressbar();

                // Start is one year before today and end is today, both as yyyy-MM-dd; the second
                // add undoes the first.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.YEAR, -1);
                String startDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                cal.add(Calendar.YEAR, 1);
                String endDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                Logger.i(TAG, "StartDate: " + startDate + " EndDate: " + endDate);

                getRestClient(2).getRenratoService().getProgressYearData(session.getUserID(), startDate, endDate, new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        // dismiss runs first in both callbacks, so the progress dialog closes
                        // whatever the outcome.
                        dismiss();
                        try {

                            // The body bytes become JSON text in the platform default charset. A
                            // body that is not a TypedByteArray, or invalid JSON, is caught below
                            // and only logged, leaving the map unchanged.
                            String json = new String(((TypedByteArray) response.getBody()).getBytes());
                            mainResponse = new JSONObject(json);

                            //show coach marks
                            if (!session.isProgressCoachMarkShowed()) {
                                // Coach marks appear only the first time data loads; the session
                                // flag stops them afterwards.
                                ivShadow.setVisibility(View.VISIBLE);
                                rlHand.setVisibility(View.VISIBLE);
                                session.progressCoachMarkShowed();
                            }

                            setJONSToHashMap();

                        } catch (Exception e) {
                            Logger.dump(e);
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dismiss();
                        toast(R.string.oops_something);

                        // On failure the pager is still built from whatever the map holds, so the
                        // screen still gets pages and totals.
                        updateAdapter();
                        Logger.dump(error);
                    }
                });
            }
        }else{
            setJONSToHashMap();
        }

    }

    /**
     * Walks the response by year, then month, then day, and for yesterday and today by hour,
     * storing one Workout per key with numbers from getValues. Any parse error is logged and skips
     * updateAdapter, leaving entries already stored in place.
     */
    private void setJONSToHashMap() {
        try {
            Calendar cal = Calendar.getInstance();
            String today = new SimpleDateFormat(yyyymmdd).format(cal.getTime());

            Iterator<String> yearKeys = mainResponse.keys();
            while (yearKeys.hasNext()){
                String yearKey = yearKeys.next();
                JSONObject yearJSON = mainResponse.getJSONObject(yearKey);
                // Each year overwrites "year_total", so with several year keys only the last one
                // iterated is kept.
                Workout workoutTotal = getValues(yearJSON);

                // Goal counts are read only at year and month level; getYearTotal sums the month
                // ones into the star count.
                workoutTotal.setCalorieGoalCount(yearJSON.optInt("calorie_goal_count"));
                workoutTotal.setMileGoalCount(yearJSON.optInt("mile_goal_count"));
                workoutHashMap.put("year_total", workoutTotal);

                // getJSONObject throws when a level lacks its monthly or daily object, which ends
                // the whole parse in the catch below.
                JSONObject monthMainJson = yearJSON.getJSONObject("monthly");
                Iterator<String> monthKeys = monthMainJson.keys();
                while (monthKeys.hasNext()){
                    String month = monthKeys.next();
                    JSONObject monthJSON = monthMainJson.getJSONObject(month);
                    Workout workout = getValues(monthJSON);

                    workout.setCalorieGoalCount(monthJSON.optInt("calorie_goal_count"));
                    workout.setMileGoalCount(monthJSON.optInt("mile_goal_count"));
                    workoutHashMap.put(month, workout);

                    JSONObject dailyJSON = monthJSON.getJSONObject("daily");
                    Iterator<String> dailyKeys = dailyJSON.keys();
                    while (dailyKeys.hasNext()){
                        String daily = dailyKeys.next();
                        JSONObject dayJSON = dailyJSON.getJSONObject(daily);
                        Workout workoutDaily = getValues(dayJSON);

                        // Day entries carry whether the goal was reached and its type, which the
                        // day, week and month totals use for stars.
                        workoutDaily.setIsAchieved(dayJSON.optBoolean("is_achieved"));
                        workoutDaily.setGoalType(dayJSON.optString("goal_type"));
                        workoutDaily.setGoalValue(dayJSON.optDouble("goal_value"));
                        workoutHashMap.put(daily, workoutDaily);

                        //Setting Hourly data to yesterday
                        if(daily.equalsIgnoreCase(yesterdayDate)){
                            // Yesterday's hourly entries go in under the service's own hour keys.
                            if(dayJSON.has("hourly")){
                                JSONObject yesterdayJSON = dayJSON.getJSONObject("hourly");
                                Iterator<String> yesterdayKeys = yesterdayJSON.keys();
                                while (yesterdayKeys.hasNext()){
                                    String hour = yesterdayKeys.next();
                                    JSONObject hourJSON = yesterdayJSON.getJSONObject(hour);
                                    Workout workoutHour = getValues(hourJSON);
                                    workoutHashMap.put(hour, workoutHour);
                                }
                            }
                        }

                        //Setting Hourly data to today
                        if(daily.equalsIgnoreCase(today)) {
                            // When today has hourly data, zeroed entries are stored under keys "0"
                            // to "23" where none exist. Local database rows under "HH:00" keys
                            // then replace any entry with that key.
                            if (dayJSON.has("hourly")) {
                                HashMap<String, Workout> todayHashMap = db.getDailyData(session.getUserID());
                                for (int i = 0; i < 24; i++) {
                                    if (!workoutHashMap.containsKey(String.valueOf(i))) {
                                        Workout workoutHour = new Workout();
                                        workoutHour.setCalories(0);
                                        workoutHour.setRotations(0);
                                        workoutHour.setDistance(0);
                                        workoutHour.setDuration(0);
                                        workoutHashMap.put(String.valueOf(i), workoutHour);
                                    }

                                    // Zero-padding gives 00:00 to 09:00 and 10:00 to 23:00, the
                                    // same keys as the offline branch.
                                    String key;
                                    if (i < 10) {
                                        key = "0" + i + ":00";
                                    } else {
                                        key = i + ":00";
                                    }

                                    if (todayHashMap.containsKey(key))
                                        workoutHashMap.put(key, todayHashMap.get(key));
                                }
                            }
                        }
                    }
                }

            }

            // Runs once, after all years are parsed.
            updateAdapter();
        }catch (Exception e){
            Logger.dump(e);
        }
    }

    /**
     * Missing fields become 0. Distance is converted by getDistance here, so later sums must not
     * convert it again. Duration is divided by 60 with integer division, e.g. 150 becomes 2.
     */
    private Workout getValues(JSONObject json){
        Workout workoutTotal = new Workout();
        if(json.has("calories"))
            workoutTotal.setCalories(json.optDouble("calories"));
        else workoutTotal.setCalories(0);

        if(json.has("rotations"))
            workoutTotal.setRotations(json.optInt("rotations"));
        else workoutTotal.setRotations(0);

        if(json.has("distance"))
            workoutTotal.setDistance(getDistance(json.optDouble("distance")));
        else workoutTotal.setDistance(0);

        if(json.has("duration"))
            workoutTotal.setDuration(json.optInt("duration")/60);
        else workoutTotal.setDuration(0);
        return workoutTotal;
    }

    /**
     * A new adapter is built on every call so it sees the current which, type and map. Year mode
     * keeps the pager's default page.
     */
    private void updateAdapter(){
        ProgressPagerAdapter adapter = new ProgressPagerAdapter(getChildFragmentManager(), which, type, workoutHashMap);
        vpProgress.setAdapter(adapter);
        if(which != 4) vpProgress.setCurrentItem(currentPosition);
        updateCurrentTotal();
    }

    /**
     * The goal row shows only for calories and distance. Year mode always hides it, along with
     * both arrows, before summing.
     */
    private void updateCurrentTotal() {
        int position = vpProgress.getCurrentItem();

        if(type == 3 || type == 5)
            llGoalData.setVisibility(View.INVISIBLE);
        else llGoalData.setVisibility(View.VISIBLE);


        switch (which){
            case 1:
                getDayTotal(position);
                break;

            case 2:
                getWeekTotal(position);
                break;

            case 3:
                getMonthTotal(position);
                break;

            case 4:
                llGoalData.setVisibility(View.INVISIBLE);
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                getYearTotal();
                break;
        }
    }

    /**
     * Page 1 reads today's total from the local database, not the map; any other page reads
     * yesterday's entry from the map.
     */
    private void getDayTotal(int position){
        double total = 0;
        int starCount = 0;

        if(position == 1){

            Workout workout = db.getTotalWorkout(session.getUserID(), 1);
            if(type == 1){
                total += (float) workout.getCalories();

                // Today's star comes from the session goal: one star when a non-zero goal is met,
                // e.g. a goal of 500 and 520 calories gives 1. A goal of 0 never earns a star.
                if(session.getCalories() != 0 && total >= session.getCalories())
                    starCount++;
            }else if(type == 3){
                total += (float) workout.getRotations();
            }else if(type == 2) {
                // The database distance is passed through getDistance here, unlike map values,
                // which getValues already converted.
                total += (float) getDistance(workout.getDistance());

                if(session.getMiles() != 0 && total >= session.getMiles())
                    starCount++;
            }else if(type == 5) {
                total += workout.getDuration();
            }

            tvStarCount.setText(String.valueOf(starCount));
            tvValue.setText(getValueWithK(total));
        }else{
            //Yesterday
            SimpleDateFormat sdf = new SimpleDateFormat(yyyymmdd);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);

            Workout workout;
            // If yesterday is missing from the map, the total is 0 and there is no star.
            if(workoutHashMap.containsKey(sdf.format(cal.getTime()))){
                workout = workoutHashMap.get(sdf.format(cal.getTime()));

                if(type == 1){
                    total += (float) workout.getCalories();
                }else if(type == 3){
                    total += (float) workout.getRotations();
                }else if(type == 2) {
                    total += (float) workout.getDistance();
                }else if(type == 5) {
                    total += (float) workout.getDuration();
                }
            }

            tvValue.setText(getValueWithK(total));

            if(workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                workout = workoutHashMap.get(sdf.format(cal.getTime()));

                // The star counts only if the achieved goal's type matches the metric shown:
                // calories for type 1, miles for type 2.
                if (workout.isAchieved()) {
                    if (workout.getGoalType().equalsIgnoreCase("calories") && type == 1)
                        starCount++;
                    else if (workout.getGoalType().equalsIgnoreCase("miles") && type == 2)
                        starCount++;
                }
            }

            tvStarCount.setText(String.valueOf(starCount));
        }
    }

    /**
     * Sums seven consecutive day entries, D-6 to D on page 1 or D-13 to D-7 otherwise, where D is
     * today. Missing days add nothing, and each achieved day of matching goal type adds a star, so
     * stars range from 0 to 7.
     */
    private void getWeekTotal(int position){
        double total = 0;
        int starCount = 0;

        SimpleDateFormat sdf = new SimpleDateFormat(yyyymmdd);
        Calendar cal = Calendar.getInstance();

        if(position == 1) {
            cal.add(Calendar.DAY_OF_YEAR, -6);

            for (int i = 0; i < 7; i++) {
                // Each day key uses the same yyyyMMdd pattern as yesterdayDate, stepping one day
                // per pass.
                if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                    Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));
                    if(type == 1){
                        total += (float) workout.getCalories();
                    }else if(type == 3){
                        total += (float) workout.getRotations();
                    }else if(type == 2) {
                        total += (float) workout.getDistance();
                    }else if(type == 5) {
                        total += (float) workout.getDuration();
                    }

                    if (workout.isAchieved()) {
                        if (workout.getGoalType().equalsIgnoreCase("calories") && type == 1)
                            starCount++;
                        else if (workout.getGoalType().equalsIgnoreCase("miles") && type == 2)
                            starCount++;
                    }
                }
                Logger.i(TAG, "Week Date: " + sdf.format(cal.getTime()) + " total: " + total);
                cal.add(Calendar.DAY_OF_YEAR, 1);
            }
        }else{
            cal.add(Calendar.DAY_OF_YEAR, -13);

            for (int i = 0; i < 7; i++) {
                if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                    Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));
                    if(type == 1){
                        total += (float) workout.getCalories();
                    }else if(type == 3){
                        total += (float) workout.getRotations();
                    }else if(type == 2) {
                        total += (float) workout.getDistance();
                    }else if(type == 5) {
                        total += (float) workout.getDuration();
                    }

                    if(workout.isAchieved()){
                        if(workout.getGoalType().equalsIgnoreCase("calories") && type == 1)
                            starCount++;
                        else if(workout.getGoalType().equalsIgnoreCase("miles") && type == 2)
                            starCount++;
                    }
                }
                Logger.i(TAG, "Week Date: " + sdf.format(cal.getTime()) + " total: " + total);
                cal.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        tvValue.setText(getValueWithK(total));
        tvStarCount.setText(String.valueOf(starCount));
    }

    /**
     * Same walk as getWeekTotal over 30 days: D-29 to D on page 1, D-59 to D-30 otherwise, giving
     * 0 to 30 stars.
     */
    private void getMonthTotal(int position){
        double total = 0;
        int starCount = 0;

        SimpleDateFormat sdf = new SimpleDateFormat(yyyymmdd);
        Calendar cal = Calendar.getInstance();

        if(position == 1) {
            cal.add(Calendar.DAY_OF_YEAR, -29);

            for (int i = 0; i < 30; i++) {
                if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                    Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));
                    if(type == 1){
                        total += (float) workout.getCalories();
                    }else if(type == 3){
                        total += (float) workout.getRotations();
                    }else if(type == 2) {
                        total += (float) workout.getDistance();
                    }else if(type == 5) {
                        total += (float) workout.getDuration();
                    }

                    if (workout.isAchieved()) {
                        if (workout.getGoalType().equalsIgnoreCase("calories") && type == 1)
                            starCount++;
                        else if (workout.getGoalType().equalsIgnoreCase("miles") && type == 2)
                            starCount++;
                    }
                }
                Logger.i(TAG, "Month Date: " + sdf.format(cal.getTime()) + " total: " + total);
                cal.add(Calendar.DAY_OF_YEAR, 1);
            }
        }else{
            cal.add(Calendar.DAY_OF_YEAR, -59);

            for (int i = 0; i < 30; i++) {
                if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                    Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));
                    if(type == 1){
                        total += (float) workout.getCalories();
                    }else if(type == 3){
                        total += (float) workout.getRotations();
                    }else if(type == 2) {
                        total += (float) workout.getDistance();
                    }else if(type == 5) {
                        total += (float) workout.getDuration();
                    }

                    if(workout.isAchieved()){
                        if(workout.getGoalType().equalsIgnoreCase("calories") && type == 1)
                            starCount++;
                        else if(workout.getGoalType().equalsIgnoreCase("miles") && type == 2)
                            starCount++;
                    }
                }
                Logger.i(TAG, "Month Date:else " + sdf.format(cal.getTime()) + " total: " + total);
                cal.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        tvValue.setText(getValueWithK(total));
        tvStarCount.setText(String.valueOf(starCount));
    }

    /**
     * Sums the twelve month entries keyed yyyyMM, from eleven months back through the current
     * month. Stars add each month's goal count for calories or distance, and months absent from
     * the map add nothing.
     */
    private void getYearTotal(){
        double total = 0;
        int starCount = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -11);

        for (int i = 0; i < 12; i++) {
            if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));

                if(type == 1){
                    total += (float) workout.getCalories();
                    starCount += workout.getCalorieGoalCount();
                }else if(type == 3){
                    total += (float) workout.getRotations();
                }else if(type == 2){
                    total += (float) workout.getDistance();
                    starCount += workout.getMileGoalCount();
                }else if(type == 5) {
                    total += (float) workout.getDuration();
                }
            }
            Logger.i(TAG, "Year Date: " + sdf.format(cal.getTime()) + " total: " + total);
            cal.add(Calendar.MONTH, 1);
        }

        tvValue.setText(getValueWithK(total));
        tvStarCount.setText(String.valueOf(starCount));
    }

    /**
     * Formats the total for tvValue. Above 999 it is divided by 1000 and suffixed with k, e.g.
     * 2500 becomes formatDouble(2.5) plus k. Otherwise calories and distance keep decimals through
     * formatDouble, while strides and minutes are truncated, e.g. 12.7 becomes 12.
     */
    private String getValueWithK(double total) {
        String t;
        if(total > 999) {
            t = UIUtils.formatDouble((total / 1000)) + "k";
        }else{
            if(total != 0){
                if(type == 1 || type == 2)
                    t = Double.toString(UIUtils.formatDouble(total));
                else t = Integer.toString((int)total);
            }else{
                // Zero gets a fixed string whose form depends on the metric: 0.0 for calories and
                // distance, 0 for the others.
                if(type == 1 || type == 2)
                    t = "0.0";
                else t = "0";
            }
        }
        return t;
    }
}
