// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not served by any registry
// here): the base of the app's push service. Nothing pushes here; a test delivers a message by calling
// onMessageReceived(new RemoteMessage(data)) on the service, or a token by onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
