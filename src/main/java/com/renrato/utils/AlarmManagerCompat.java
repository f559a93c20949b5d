/*
 * Arms one-shot exact RTC wake-up alarms that broadcast to two receivers. Each call builds its
 * PendingIntent afresh. Because the request code and target class are the same each time, Android
 * treats it as the same PendingIntent: a new set replaces the pending alarm, and
 * cancelWorkoutNotification finds it. Nothing repeats by itself; another alarm exists only when a
 * set method is called again.
 */
package com.renrato.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.renrato.AlarmReceiver;
import com.renrato.AlarmReceiverExercise;

import java.util.Calendar;

/**
 * Schedules the older app's alarms: the periodic Fitbit upload (AlarmReceiver) and the workout
 * reminder (AlarmReceiverExercise). Each kind uses one request code, so a new alarm replaces the
 * pending one.
 */
public class AlarmManagerCompat {

    private static final String TAG = "AlarmManagerCompat";
    /** Minutes between two Fitbit uploads. */
    private static final int FITBIT_INTERVAL = 15;
    private static final int FITBIT_REQUEST_CODE = 100;
    private static final int WORKOUT_REQUEST_CODE = 200;

    private final AlarmManager alarmManager;

    public AlarmManagerCompat(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Any exception from setExact is only dumped, so the alarm is simply not armed and the caller
     * is not told.
     */
    private void setExact(long triggerAtMillis, PendingIntent operation) {
        try {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        } catch (Exception e) {
            Logger.dump(e);
        }
    }

    private PendingIntent fitbitIntent(Context context) {
        return PendingIntent.getBroadcast(context, FITBIT_REQUEST_CODE, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent workoutIntent(Context context) {
        return PendingIntent.getBroadcast(context, WORKOUT_REQUEST_CODE, new Intent(context, AlarmReceiverExercise.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Arms the Fitbit upload at the next quarter of the hour (never now). */
    public void setFitbitInterval(Context context) {
        Calendar calendar = Calendar.getInstance();
        // Rounds the minute up to the next multiple of 15, always strictly later. At 10:37 this
        // gives 45, which becomes 10:45:00. At 10:45 it gives 60, and adding 60 minutes to 10:00
        // rolls over to 11:00.
        int next = (calendar.get(Calendar.MINUTE) / FITBIT_INTERVAL + 1) * FITBIT_INTERVAL;
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, next);
        setExact(calendar.getTimeInMillis(), fitbitIntent(context));
        Logger.e(TAG, "Next Fitbit alarm at " + calendar.getTime());
    }

    /** Arms the Fitbit upload after the API's rate-limit reset, in seconds. */
    public void setResetFitbitAPICall(Context context, int seconds) {
        // Multiplying by 1000L keeps the product in long, so a large reset value cannot overflow
        // int; 900 seconds arms the upload 15 minutes from now.
        setExact(System.currentTimeMillis() + seconds * 1000L, fitbitIntent(context));
    }

    /**
     * Arms the next workout reminder after the session's interval: 30 means minutes, any other
     * value hours.
     */
    public void setWorkoutNotification(Context context) {
        int interval = new SessionManager(context).getTimeInterval();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // An interval of 30 means 30 minutes and 2 means two hours. Math.max raises 0 or a
        // negative interval to one hour. Seconds are zeroed, so the reminder falls on a whole
        // minute.
        if (interval == 30) {
            calendar.add(Calendar.MINUTE, 30);
        } else {
            calendar.add(Calendar.HOUR_OF_DAY, Math.max(interval, 1));
        }
        setExact(calendar.getTimeInMillis(), workoutIntent(context));
        Logger.e(TAG, "Next workout reminder at " + calendar.getTime());
    }

    public void cancelWorkoutNotification(Context context) {
        try {
            alarmManager.cancel(workoutIntent(context));
        } catch (Exception e) {
            Logger.dump(e);
        }
    }
}
