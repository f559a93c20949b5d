/*
 * Shows a month calendar of daily goal results, loaded from a REST service one month at a time.
 * onActivityCreated reads the goal and challenge types from the arguments, builds the
 * CalendarAdapter on the shared month calendar, and requests the current month. The previous and
 * next controls move month and then call getChallengeSummary, which sends the month's first and
 * last dates. parseResponse rebuilds summaryValue from the response, and refreshCalendar hands
 * that map to the adapter and redraws the title.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.CalendarAdapter;
import com.renrato.rest.model.Tracker;
import com.renrato.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class SummaryFragment extends BaseFragment {

    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.next)
    RelativeLayout next;
    @Bind(R.id.previous)
    RelativeLayout previous;
    @Bind(R.id.title)
    TextView title;
    public GregorianCalendar month, itemmonth;// calendar instances.
    public CalendarAdapter adapter;// adapter instance
    public Handler handler;// posts calendar refreshes
    public ArrayList<String> items;
    ArrayList<String> date;
    /**
     * Keys are "year-month-day" strings joined from the response's three key levels, and each
     * value holds that day's tracker.
     */
    private HashMap<String, Tracker> summaryValue;
    /**
     * 1 when the arguments request calories, otherwise 3. It is sent to the summary request.
     */
    private int goalTypeID = 1;
    /**
     * Set from the "type" argument and sent with each summary request.
     */
    private int challengeTypeID = 1;

    public static SummaryFragment newInstance(boolean isCalories, int type) {
        SummaryFragment f = new SummaryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("is_calories", isCalories);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summary, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setStatusbarColor(R.color.secondary);
        ((MainActivity) getActivity()).setTitle(R.string.detail, true);
        summaryValue = new HashMap<>();
        boolean isCalories = getArguments().getBoolean("is_calories");
        if (!isCalories) goalTypeID = 3;
        int type = getArguments().getInt("type");
        challengeTypeID = type;
        // Changes the process-wide default locale, which also sets the month names and digits used
        // by the title and by SimpleDateFormat.
        Locale.setDefault(Locale.US);
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        itemmonth = (GregorianCalendar) month.clone();
        items = new ArrayList<String>();
        adapter = new CalendarAdapter(getActivity(), month);
        gridview.setAdapter(adapter);
        handler = new Handler();
        // The posted runnable notifies the adapter again on a later pass of the main loop.
        handler.post(calendarUpdater);
        title.setText(DateFormat.format("MMMM yyyy", month));
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreviousMonth();
                // Redraws right away with the map still holding the old month. parseResponse
                // redraws again when the new month arrives.
                refreshCalendar();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar();
            }
        });
        // Calendar months are zero-based, so January is sent as 0.
        getChallengeSummary(month.get(GregorianCalendar.MONTH), month.get(GregorianCalendar.YEAR));
    }

    protected void setNextMonth() {
        // December rolls over to January of the next year on day 1.
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            // The date moves to day 1 so a day past the new month's end does not roll over, for
            // example January 31 to February.
            month.set(month.get(GregorianCalendar.YEAR), month.get(GregorianCalendar.MONTH) + 1, 1);
        }
        getChallengeSummary(month.get(GregorianCalendar.MONTH), month.get(GregorianCalendar.YEAR));
    }

    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            // January rolls back to December of the previous year on day 1.
            month.set((month.get(GregorianCalendar.YEAR) - 1), month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.set(month.get(GregorianCalendar.YEAR), month.get(GregorianCalendar.MONTH) - 1, 1);
        }
        getChallengeSummary(month.get(GregorianCalendar.MONTH), month.get(GregorianCalendar.YEAR));
    }

    /**
     * The adapter is given the current map before notifying, so marks follow the latest response.
     */
    public void refreshCalendar() {
        adapter.refreshDays(summaryValue);
        adapter.notifyDataSetChanged();
        handler.post(calendarUpdater);
        title.setText(DateFormat.format("MMMM yyyy", month));
    }

    // create a runnable for calendar
    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }

    };

    /**
     * When offline, the map is cleared and the calendar redrawn so no marks from another month
     * remain. Otherwise the request covers the whole month. For example, month index 1 in a
     * non-leap year gives the 1st to the 28th of February.
     */
    private void getChallengeSummary(int month, int year) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            summaryValue.clear();
            refreshCalendar();
        } else {
            Calendar calendar = Calendar.getInstance();
            // start from day 1 so a short target month does not roll over
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String start_date = sdf.format(calendar.getTime());
            // getActualMaximum follows the month and leap year now set, so the end date is the
            // real last day.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            String end_date = sdf.format(calendar.getTime());
            showProgressbar();
            getRestClient(2).getRenratoService().getChallengeSummary(session.getUserID(), start_date, end_date,
                    goalTypeID, challengeTypeID, new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {
                            try {
                                String json = new String(((TypedByteArray) response.getBody()).getBytes());
                                JSONObject main = new JSONObject(json);
                                parseResponse(main);
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                            // The progress dialog is dismissed whether parsing worked or threw.
                            dismiss();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            dismiss();
                            Logger.dump(error);
                        }
                    });
        }
    }

    private void parseResponse(JSONObject main) {
        try {
            // Each response replaces the whole map, so only the requested month's days remain.
            summaryValue.clear();
            Iterator<String> keys = main.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject keyJson = main.getJSONObject(key);
                Iterator<String> keyMonths = keyJson.keys();
                while (keyMonths.hasNext()) {
                    String key1 = keyMonths.next();
                    JSONObject keyJson1 = keyJson.getJSONObject(key1);
                    Iterator<String> keyDates = keyJson1.keys();
                    while (keyDates.hasNext()) {
                        String key2 = keyDates.next();
                        JSONObject keyJson2 = keyJson1.getJSONObject(key2);
                        Tracker tracker = new Tracker();
                        // Nested keys Y, M and D form the key "Y-M-D". The text is taken as the
                        // server sends it, with no padding added.
                        String date = key + "-" + key1 + "-" + key2;
                        tracker.setDate(date);
                        tracker.setIsAchieved(keyJson2.optBoolean("is_achieved"));
                        // A day with "calories" uses that value, and any other day uses
                        // "distance". If neither is present, optDouble returns NaN, which becomes
                        // a float NaN.
                        if (keyJson2.has("calories"))
                            tracker.setValue((float) keyJson2.optDouble("calories"));
                        else
                            tracker.setValue((float) keyJson2.optDouble("distance"));
                        summaryValue.put(date, tracker);
                    }
                }
            }
            refreshCalendar();
        } catch (Exception e) {
            Logger.dump(e);
        }
    }
}
