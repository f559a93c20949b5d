// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid, not served by any registry here): an
// instance id and push token generated once per install and kept in the app's SharedPreferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Base64;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String[] ids = ids();
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return ids[0];
            }

            @Override
            public String getToken() {
                return ids[1];
            }
        });
    }

    /** The push token, as getInstanceId() gives it. */
    public String getToken() {
        return ids()[1];
    }

    private String[] ids() {
        synchronized (FirebaseInstanceId.class) {
            SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
            String storedId = prefs.getString("id", null);
            String storedToken = prefs.getString("token", null);
            if (storedId == null || storedToken == null) {
                // This stub makes up the id and token locally at random and keeps them in
                // preferences, so they never change and onNewToken is never driven, unlike
                // Firebase, whose token comes from its servers.
                storedId = random(8);
                storedToken = storedId + ":APA91b" + random(100);
                prefs.edit().putString("id", storedId).putString("token", storedToken).commit();
            }
            return new String[]{storedId, storedToken};
        }
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
