/*
 * Decides, each time a broadcast reaches this receiver, whether to post a workout reminder. Every
 * receipt first calls AlarmManagerCompat.setWorkoutNotification, whatever the later checks decide.
 * A reminder is posted only when two things hold: the current hour lies in the session's
 * start-to-end window, and today's weekday name, in quotes, appears in the stored goal-days text.
 * The notification uses a fixed ID, so a newer reminder replaces one still showing.
 */
package com.renrato;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.renrato.utils.AlarmManagerCompat;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;

import java.util.Calendar;

public class AlarmReceiverExercise extends BroadcastReceiver {

    private static final String TAG = "AlarmReceiverExercise";

    @Override
    public void onReceive(Context context, Intent intent) {
        SessionManager sessionManager = new SessionManager(context);
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs 0 to 23 in the device's time zone. The window check is half-open: with
        // start 8 and end 20, hours 8 through 19 pass and hour 20 fails.
        Logger.e(TAG, "AlarmReceiverExercise hour: " + hour);

        AlarmManagerCompat alarm = new AlarmManagerCompat(context);
        // Called before the window check, so it also runs on receipts that post nothing.
        alarm.setWorkoutNotification(context);

        //we check that the current time is in the start and end window
        if (hour >= sessionManager.getStartTime() && hour < sessionManager.getEndTime()) {

            //the goal days hold quoted day names (for example ["Thursday","Friday","Sunday"])
            boolean isNotify = false;
            // Matching is a plain substring search for the quoted name. With
            // ["Thursday","Friday"], a Thursday finds "Thursday" and notifies, while an unquoted
            // Thursday entry would not match.
            String days = sessionManager.getGoalDays();
            int day = cal.get(Calendar.DAY_OF_WEEK);
            // Each DAY_OF_WEEK constant maps to one English day name, and isNotify stays false
            // when that name is absent.
            switch (day) {
                case Calendar.SUNDAY:
                    if (days.contains("\"Sunday\"")) {
                        isNotify = true;
                    }
                    break;
                case Calendar.MONDAY:
                    if (days.contains("\"Monday\"")) {
                        isNotify = true;
                    }
                    break;
                case Calendar.TUESDAY:
                    if (days.contains("\"Tuesday\"")) {
                        isNotify = true;
                    }
                    break;
                case Calendar.WEDNESDAY:
                    if (days.contains("\"Wednesday\"")) {
                        isNotify = true;
                    }
                    break;
                case Calendar.THURSDAY:
                    if (days.contains("\"Thursday\"")) {
                        isNotify = true;
                    }
                    break;
                case Calendar.FRIDAY:
                    if (days.contains("\"Friday\"")) {
                        isNotify = true;
                    }
                    break;
                case Calendar.SATURDAY:
                    if (days.contains("\"Saturday\"")) {
                        isNotify = true;
                    }
                    break;
            }
            Logger.e(TAG, "isNotify: " + isNotify);
            if (isNotify) {
                // The app name string doubles as the channel ID passed to the builder.
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(context, context.getString(R.string.app_name));
                // getNotificationIcon may also tint the builder, so it must receive this same
                // builder.
                mBuilder.setSmallIcon(getNotificationIcon(context, mBuilder));
                mBuilder.setContentTitle(context.getString(R.string.app_name));
                mBuilder.setContentText(context.getString(R.string.time_to_exerice));
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mBuilder.setAutoCancel(true);
                NotificationManager mNotificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // ID 1001 is fixed, so each reminder replaces the previous one instead of
                // stacking.
                mNotificationManager.notify(1001, mBuilder.build());
            }
        }
    }

    /**
     * Returns the small-icon resource for the platform level. API 21 and up gets the dedicated
     * small icon, with the primary color set on the passed builder, while older levels get the
     * launcher icon and no tint.
     */
    private int getNotificationIcon(Context context, NotificationCompat.Builder notificationBuilder) {
        int notificationLargeIconResourceID;
        if (Build.VERSION.SDK_INT >= 21) {
            notificationLargeIconResourceID = R.drawable.small_ic_launcher;
            int color = ContextCompat.getColor(context, R.color.colorPrimary);
            notificationBuilder.setColor(color);
        } else {
            notificationLargeIconResourceID = R.drawable.ic_launcher;
        }
        return notificationLargeIconResourceID;
    }

}
