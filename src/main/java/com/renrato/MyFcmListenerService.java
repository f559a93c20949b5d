/*
 * Turns incoming Firebase data messages into notifications. onMessageReceived acts only on a
 * non-empty data map while a user is logged in. A message with user_id is shown only if that ID
 * equals the session's user ID, and it then carries the is_open_right extra; a message without
 * user_id is shown without it. sendNotification picks the target screen from the stored profile
 * and posts the message text under a random ID.
 */
package com.renrato;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.renrato.rest.model.LoginResponse;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

/**
 * Receives FCM messages and shows them as notifications for the logged-in user.
 */
public class MyFcmListenerService extends FirebaseMessagingService {
  private static final String TAG = "MyFcmListenerService";
  /**
   * Both fields are reassigned on every sendNotification call and hold only the latest manager and
   * builder.
   */
  private NotificationManager mNotificationManager;
  private NotificationCompat.Builder mBuilder;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Logger.d(TAG, "Gooooooooooooooooooooooooooooood");
    if (remoteMessage == null) return;
    if (remoteMessage.getData().size() > 0) {
      Map<String, String> data =
          remoteMessage.getData();//Getting the data (a map) available in the message.
      Logger.d(TAG, "Map from notification is: " + data);
      if (!data.isEmpty()) {
        SessionManager sessionManager = new SessionManager(this);
        boolean isopenRight = false;
        if (sessionManager.isLogin()) {
          if (data.containsKey("user_id")) {
            // user_id arrives as text and is parsed so it can be compared with the stored numeric
            // ID.
            int userID = Integer.parseInt(data.get("user_id"));
            if (userID == sessionManager.getUserID()) {
              isopenRight = true;
              sendNotification(data.get("message"),
                  isopenRight);   //Tell Notification Panel to display the message we got from FCM Server.
            }
          } else {
            sendNotification(
                data.get("message"), isopenRight);
          }
        }
      }
    }
  }

  /**
   * Create and show a simple notification containing the received FCM message.
   *
   * @param message FCM message received.
   */
  private void sendNotification(String message, boolean isOpenRight) {
    mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
    Intent intent;
    SessionManager sessionManager = new SessionManager(getApplicationContext());
    LoginResponse user = sessionManager.getUser();
    // With no stored user, nothing is posted.
    if (user != null) {
      // An empty date of birth sends the tap to WelcomeActivity; any other value sends it to
      // MainActivity.
      if (user.getDateOfBirth().equalsIgnoreCase("")) {
        intent = new Intent(this, WelcomeActivity.class);
      } else {
        intent = new Intent(this, MainActivity.class);
      }
      if (isOpenRight) intent.putExtra("is_open_right", true);
      // The request code follows the open-right flag, so notifications with and without it keep
      // separate PendingIntents.
      PendingIntent contentIntent = PendingIntent.getActivity(this, isOpenRight ? 1 : 0, intent, PendingIntent.FLAG_IMMUTABLE);
      mBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name));
      mBuilder.setSmallIcon(getNotificationIcon(this, mBuilder));
      mBuilder.setContentTitle(getString(R.string.app_name));
      // BigTextStyle shows the full message when expanded, while the content text is the collapsed
      // single line.
      mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
      mBuilder.setContentText(message);
      mBuilder.setDefaults(Notification.DEFAULT_ALL);
      mBuilder.setContentIntent(contentIntent);
      mBuilder.setAutoCancel(true);
      Random random = new Random();
      // nextInt(8999) plus 1000 yields IDs from 1000 to 9998, so separate messages usually appear
      // as separate notifications instead of replacing one another.
      int m = random.nextInt(9999 - 1000) + 1000;
      mNotificationManager.notify(m, mBuilder.build());
    }
  }

  /**
   * Lollipop and up get the small icon, with the primary color set on the passed builder; older
   * versions get the launcher icon.
   */
  private int getNotificationIcon(Context context, NotificationCompat.Builder mBuilder) {
    int notificationLargeIconResourceID;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      notificationLargeIconResourceID = R.drawable.small_ic_launcher;

      int color = ContextCompat.getColor(context, R.color.colorPrimary);
      mBuilder.setColor(color);
    } else {
      notificationLargeIconResourceID = R.drawable.ic_launcher;
    }

    return notificationLargeIconResourceID;
  }
}
