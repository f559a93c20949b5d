/*
 * Static helpers used across the app. trackBLEOnOff builds a UTC-stamped event map and starts an
 * asynchronous Firestore add. toDuration turns a UTC timestamp into a coarse "N units ago" label
 * by borrowing days and months the way manual date subtraction does. The other helpers convert
 * calories to steps, dp to pixels and a double to one decimal, and build date keys for the current
 * and previous day, week and month. No method shares mutable state. The two lists at the top pair
 * up by index, largest unit first.
 */
package com.renrato.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class UIUtils {
    /**
     * Millisecond lengths from a 365-day year down to one second. Entry i matches entry i of
     * timesString. Arrays.asList gives a fixed-size list, so add or remove throws while set still
     * works.
     */
    public static final List<Long> times = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1) );
    public static final List<String> timesString = Arrays.asList( "year","month","day","hour","minute","second" );


    /**
     * Does nothing for a null or empty userKey. Otherwise it only starts the write and returns
     * before the result arrives, and both listeners just log. Any exception thrown while building
     * or starting the write is passed to Logger.dump, so callers never see it, including the
     * NullPointerException from a null database reference.
     */
    public static void trackBLEOnOff(String TAG, String eventName, String userKey, final FirebaseFirestore mFirebaseFirestoreDb) {
        try {
            if (!TextUtils.isEmpty(userKey)) {

                // Forcing UTC keeps the literal 'Z' suffix accurate: 10:15 local time in a UTC+2
                // zone is written as 08:15.
                SimpleDateFormat destFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                destFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                String timestamp = destFormat.format(new Date());

                Map<String, Object> eventInfo = new HashMap<>();
                eventInfo.put("event", eventName);
                eventInfo.put("user_key", userKey);
                eventInfo.put("module", "BackgroundTask");
                eventInfo.put("timestamp", timestamp);

                // add stores a new document under a generated ID on every call, so repeated events
                // become separate documents.
                mFirebaseFirestoreDb.collection("android_users").add(eventInfo).addOnSuccessListener
                        (new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        Logger.d(TAG,"eventinfo added with ID: " + documentReference.getId());
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Logger.w(TAG,e + "Error adding document");
                    }
                });
            }
        } catch (Exception ex) {
            Logger.dump(ex);
        }
    }


    /**
     * The input must start with the pattern below and is read as UTC. Text after the seconds is
     * ignored by parse. A malformed or null input throws, the stack trace is printed, and the
     * method returns the still-empty timeAgo.
     */
    public static String toDuration(String date) {
        String timeAgo = "";
        Logger.i("UIUtils", "Date: " + date);
        TimeZone tz = TimeZone.getTimeZone ("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        sdf.setTimeZone (tz);


        try {
            Date convertedDate = sdf.parse(date);

            int day  = 0, month = 0, year = 0;
            // Days per month indexed by Calendar.MONTH (0 is January). The -1 marks February,
            // which is resolved by the leap-year check below.
            int[] monthDay = {31, -1, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
            int[] ageDiffArr = new int[3];
            Calendar fromDate, toDate;
            GregorianCalendar cal = new GregorianCalendar();
            Calendar d1 = new GregorianCalendar();
            // The calendars use the device's default zone, so the day, month and hour fields read
            // below are local even though parsing used UTC.
            d1 = Calendar.getInstance();
            d1.setTime(convertedDate);
            Calendar d2 = new GregorianCalendar();
            d2 = Calendar.getInstance();
            d2.setTime(new Date());
            // Putting the earlier instant first means a future timestamp gets the same label as a
            // past one the same distance away.
            if( d1.getTime().getTime() > d2.getTime().getTime()){
                fromDate = d2;
                toDate = d1;
            }
            else{
                fromDate = d1;
                toDate = d2;
            }
            // Calculate day difference
            // in case of minus value in day
            int increment = 0;
            // When the start day-of-month is larger, a whole month is borrowed using the start
            // month's length. From day 28 of month 0 to day 5 of month 2 in one year: increment is
            // 31, so day = 5 + 31 - 28 = 8, and a carry of 1 goes into the month step.
            if (fromDate.get(Calendar.DAY_OF_MONTH) > toDate.get(Calendar.DAY_OF_MONTH)) {
                increment = monthDay[fromDate.get(Calendar.MONTH)];
            }
            // If it is Feb month, check leap year
            // if it is leap year 29 days or 28 days
            if (increment == -1) {
                if (cal.isLeapYear(fromDate.get(Calendar.YEAR))) {
                    increment = 29;
                } else {
                    increment = 28;
                }
            }
            // Now only calculate day difference
            if (increment != 0) {
                day = (toDate.get(Calendar.DAY_OF_MONTH) + increment) - fromDate.get(Calendar.DAY_OF_MONTH);
                increment = 1;
            } else {
                day = toDate.get(Calendar.DAY_OF_MONTH) - fromDate.get(Calendar.DAY_OF_MONTH);
            }
            // The month step borrows a year in the same way. Continuing the example, 0 + 1 is not
            // above 2, so month = 2 - 1 = 1 and year = 0, giving "1 month ago". With start month
            // 10 and end month 1, month = 1 + 12 - 10 = 3 and a year is carried.
            if ((fromDate.get(Calendar.MONTH) + increment) > toDate.get(Calendar.MONTH)) {
                month = (toDate.get(Calendar.MONTH) + 12) - (fromDate.get(Calendar.MONTH) + increment);
                increment = 1;
            } else {
                month = (toDate.get(Calendar.MONTH)) - (fromDate.get(Calendar.MONTH) + increment);
                increment = 0;
            }
            // Now we got days in month
            // And month difference
            year = toDate.get(Calendar.YEAR) - (fromDate.get(Calendar.YEAR) + increment);
            ageDiffArr[0] = day;
            ageDiffArr[1] = month;
            ageDiffArr[2] = year;
            // The largest non-zero unit wins. Days above 7 become whole weeks by integer division,
            // so 13 days gives "1 week ago", while exactly 7 stays "7 days ago".
            if (ageDiffArr[2] != 0) {
                timeAgo = "" + ageDiffArr[2] + " year" + ((ageDiffArr[2] == 1) ? "" : "s") + " ago";
            } else if (ageDiffArr[1] != 0) {
                timeAgo = "" + ageDiffArr[1] + " month" + ((ageDiffArr[1] == 1) ? "" : "s") + " ago";
            } else if (ageDiffArr[0] != 0 && ageDiffArr[0] > 7) {
                timeAgo = "" + (ageDiffArr[0] / 7) + " week" + (((ageDiffArr[0] / 7) == 1) ? "" : "s") + " ago";
            } else if (ageDiffArr[0] != 0) {
                timeAgo = "" + ageDiffArr[0] + " day" + ((ageDiffArr[0] == 1) ? "" : "s") + " ago";
            }else {
                // Reached only when the day, month and year differences are all zero. The
                // variables day and month are reused here for hours and minutes. From 09:50 to
                // 10:10 the hour difference is 1, giving "1 hour ago". A non-positive minute
                // difference yields " moment ago" with its leading space.
                day = toDate.get(Calendar.HOUR_OF_DAY) - fromDate.get(Calendar.HOUR_OF_DAY);
                if (day > 0) {
                    timeAgo = "" + day + " hour" + ((day == 1) ? "" : "s") + " ago";
                } else {
                    month = toDate.get(Calendar.MINUTE) - fromDate.get(Calendar.MINUTE);
                    if (month > 0) {
                        timeAgo = "" + month + " minute" + ((month == 1) ? "" : "s") + " ago";
                    } else {
                        timeAgo = " moment ago";
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
       return timeAgo;
    }

    public static int convertToSteps(double calories) {
        // The cast truncates toward zero: 3.9 calories gives 97.5, which becomes 97 steps.
        return (int) (calories * 25);
    }


    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Math.round rounds halves up: 5 dp at density 1.5 is 7.5, which becomes 8 px.
        return Math.round((float) ((double) dp * (double) scale));
    }

    public static double formatDouble(double distance) {
        // English symbols make the decimal separator a dot, so parseDouble succeeds whatever the
        // device locale is.
        Locale locale = new Locale("en");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
        // Keeps every integer digit and at most one decimal, using DecimalFormat's default
        // half-even rounding: 2.25 becomes 2.2, 2.75 becomes 2.8, and 1234.56 becomes 1234.6 since
        // grouping is off.
        DecimalFormat df = new DecimalFormat("##.#",dfs);
        df.setGroupingUsed(false);
        return Double.parseDouble(df.format(distance));
    }

    public static boolean isInCity() {
        // Uses the day of the month from the device clock and default zone: even days return true
        // and odd days false.
        int today = Calendar.getInstance().get(Calendar.DATE);
        if (today %2 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns six keys in a fixed order: today and yesterday as yyyyMMdd, the current and previous
     * week as year plus two-digit week, and the current and previous month as yyyyMM.
     */
    public static ArrayList<String> getAllGroupInterval() {
        ArrayList<String> intervalList = new ArrayList<>();
        //For Day
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        intervalList.add(dateFormat.format(c.getTime()));
        // Calendar.add rolls the month and year over, so the first day of a month yields the last
        // day of the previous one.
        c.add(Calendar.DAY_OF_YEAR, -1);
        intervalList.add(dateFormat.format(c.getTime()));

        //For Week of year
        c = Calendar.getInstance(Locale.GERMAN);
        int week = c.get(Calendar.WEEK_OF_YEAR);
        // Week numbers are padded to two digits (7 becomes "07") so the keys keep a fixed length.
        intervalList.add(c.get(Calendar.YEAR) + ""+ ((week < 10) ? ("0"+week) : week));
        c.add(Calendar.WEEK_OF_YEAR, -1);
        week = c.get(Calendar.WEEK_OF_YEAR);
        intervalList.add(c.get(Calendar.YEAR) + ""+ ((week < 10) ? ("0"+week) : week));

        //For month of year
        c = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added before padding.
        int month = c.get(Calendar.MONTH) + 1;
        intervalList.add(c.get(Calendar.YEAR)+ ""+ ((month < 10) ? ("0"+month) : month));
        c.add(Calendar.MONTH, -1);
        month = c.get(Calendar.MONTH) + 1;
        intervalList.add(c.get(Calendar.YEAR)+ ""+ ((month < 10) ? ("0"+month) : month));
        return intervalList;
    }

    /**
     * Builds the same three periods as getAllGroupInterval but with dashes and no zero padding,
     * and the previous period comes before the current one. Week 5 gives the year, a dash and 5.
     */
    public static ArrayList<String> getAPIGroupInterval() {
        ArrayList<String> intervalList = new ArrayList<>();
        //For Day
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        c.add(Calendar.DAY_OF_YEAR, -1);
        intervalList.add(dateFormat.format(c.getTime()));
        // Stepping back a day and then forward again makes the second key today.
        c.add(Calendar.DAY_OF_YEAR, 1);
        intervalList.add(dateFormat.format(c.getTime()));

        //For Week of year
        c = Calendar.getInstance(Locale.GERMAN);
        c.add(Calendar.WEEK_OF_YEAR, -1);
        intervalList.add(c.get(Calendar.YEAR) + "-"+ (c.get(Calendar.WEEK_OF_YEAR)));
        c.add(Calendar.WEEK_OF_YEAR, 1);
        intervalList.add(c.get(Calendar.YEAR) + "-"+ (c.get(Calendar.WEEK_OF_YEAR)));

        //For month of year
        c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        intervalList.add(c.get(Calendar.YEAR)+ "-"+ (c.get(Calendar.MONTH) + 1));
        c.add(Calendar.MONTH, 1);
        intervalList.add(c.get(Calendar.YEAR)+ "-"+ (c.get(Calendar.MONTH) + 1));
        return intervalList;
    }

    /**
     *
     * @param type
     * 1 = calories,
     * 2 = distance,
     * 3 = rotations
     */
    public static String getStatType(int type) {
        String s;
        switch (type) {
            case 1:
                s = "calories";
                break;
            case 2:
                s = "distance";
                break;
            case 3:
                s = "rotations";
                break;
            // Any other code, including 0 and negative values, falls back to "calories", the same
            // as 1.
            default:
                s = "calories";
        }
        return s;
    }
}
