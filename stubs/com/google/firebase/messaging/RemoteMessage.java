// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessagingService), read from the extras the
// platform delivers: "gcm.n.title" and "gcm.n.body" make the notification, the other keys the data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            if (!key.startsWith("gcm.")) data.put(key, extras.getString(key));
        }
        boolean hasNotification = extras.containsKey("gcm.n.title") || extras.containsKey("gcm.n.body");
        notification = hasNotification ? new Notification(extras.getString("gcm.n.title"), extras.getString("gcm.n.body")) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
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
    }
}
