/*
 * refreshDays turns the month of the shared calendar into a list of cells, zero for a leading
 * blank and the day number otherwise, and stores the values map. getView then draws each cell,
 * finding its Tracker through trackerOf. The constructor builds the cells with an empty map.
 */
package com.renrato.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrato.R;
import com.renrato.rest.model.Tracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * The days of one month for a 7-column GridView (weeks start on Sunday; blank cells before the
 * 1st). A day with a Tracker shows its value under the date, and a day whose goal was achieved is
 * filled. The month is the calendar given at construction, read again on each refreshDays.
 */
public class CalendarAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, so a caller that moves this calendar and then calls refreshDays gets the
     * new month.
     */
    private final GregorianCalendar month;
    private final List<Integer> days = new ArrayList<>();
    private HashMap<String, Tracker> values = new HashMap<>();

    public CalendarAdapter(Context context, GregorianCalendar month) {
        this.context = context;
        this.month = month;
        refreshDays(values);
    }

    /** Rebuilds the day cells for the calendar's current month with these values by date. */
    public void refreshDays(HashMap<String, Tracker> values) {
        this.values = values;
        days.clear();
        GregorianCalendar first = new GregorianCalendar(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        // Calendar.SUNDAY is 1, so a month whose 1st is a Wednesday (4) gets three blank cells.
        // With 31 days that makes 34 cells.
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) days.add(0);
        int max = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rebuilding does not call notifyDataSetChanged; the grid shows the new cells once the
        // adapter is notified or set again.
        for (int day = 1; day <= max; day++) days.add(day);
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The value of a day, keyed year-month-day as the summary response gives it (padded or not). */
    private Tracker trackerOf(int day) {
        int year = month.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so March gives 3 in the key.
        int m = month.get(Calendar.MONTH) + 1;
        Tracker tracker = values.get(year + "-" + m + "-" + day);
        // The unpadded key is tried first and the zero-padded one second: for the 5th of March of
        // year Y, "Y-3-5" and then "Y-03-05".
        if (tracker == null) tracker = values.get(String.format("%d-%02d-%02d", year, m, day));
        return tracker;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        // Reset on every bind because a recycled cell may still carry another day's filled
        // background.
        cell.setBackgroundColor(Color.TRANSPARENT);
        int day = days.get(position);
        if (day == 0) {
            cell.setText("");
            return cell;
        }
        Tracker tracker = trackerOf(day);
        if (tracker == null) {
            cell.setText(String.valueOf(day));
        } else {
            // The value is rounded to the nearest whole number, so 12.6 shows as 13 under the
            // date.
            cell.setText(day + "\n" + Math.round(tracker.getValue()));
            if (tracker.isAchieved()) {
                cell.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        }
        return cell;
    }
}
