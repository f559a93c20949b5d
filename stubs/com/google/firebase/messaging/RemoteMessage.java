// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, not served by any registry here): a
// push message built like the real one from its key/value payload. Keys "gcm.notification.title" and
// "gcm.notification.body" (or "gcm.n.*") make up the notification part; "google.*", "gcm.*" and "from" keys are
// reserved, every other key is data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;
    private final String from;

    public RemoteMessage(Bundle bundle) {
        this(toMap(bundle));
    }

    /**
     * This stub has a constructor taking a Map, which Firebase's RemoteMessage does not have;
     * there a message comes from a Bundle or from RemoteMessage.Builder.
     */
    public RemoteMessage(Map<String, String> payload) {
        String title = null, body = null;
        boolean hasNotification = false;
        for (Map.Entry<String, String> e : payload.entrySet()) {
            String key = e.getKey();
            String notificationKey = key.startsWith("gcm.notification.") ? key.substring("gcm.notification.".length())
                    : key.startsWith("gcm.n.") ? key.substring("gcm.n.".length()) : null;
            if (notificationKey != null) {
                hasNotification = true;
                if (notificationKey.equals("title")) title = e.getValue();
                if (notificationKey.equals("body")) body = e.getValue();
            } else if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, e.getValue());
            }
        }
        this.from = payload.get("from");
        this.notification = hasNotification ? new Notification(title, body) : null;
    }

    private static Map<String, String> toMap(Bundle bundle) {
        Map<String, String> out = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object v = bundle.get(key);
            if (v instanceof String) out.put(key, (String) v);
        }
        return out;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getFrom() {
        return from;
    }

    /**
     * This stub's Notification carries only the title and body, while Firebase's Notification also
     * gives the icon, tag, click action, channel and more.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "Notification(title=" + title + ", body=" + body + ")";
        }
    }
}
