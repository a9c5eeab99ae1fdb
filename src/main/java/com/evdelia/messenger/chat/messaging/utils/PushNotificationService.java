/*
 * Handles incoming Firebase Cloud Messaging messages on Android 8.0 and later. A message with a
 * data payload is first saved through the notification DAO as title, body and receive time. A
 * notification is then shown on a high-importance channel, using the notification payload's text
 * when present and the data's text otherwise.
 */
package com.evdelia.messenger.chat.messaging.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.evdelia.messenger.chat.messaging.R;
import com.evdelia.messenger.chat.messaging.database.AppDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import database.FbNotification;

public class PushNotificationService extends FirebaseMessagingService {

    @Override
    public void onDeletedMessages() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Below API 26 the message is neither stored nor shown, since notification channels need
        // that level.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // An empty data payload skips storage but still reaches the display code below.
            if(remoteMessage.getData().size() > 0){
                // A missing key leaves the stored field null.
                String title = (String) remoteMessage.getData().getOrDefault("title", null);
                String body = (String) remoteMessage.getData().getOrDefault("body", null);

                FbNotification notification = new FbNotification();
                notification.title = title;
                notification.body = body;
                notification.time = System.currentTimeMillis();
                AppDatabase.getInstance(getApplicationContext()).getNotificationDao().insert(notification);
            }

            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // A message without a notification payload shows its data's title and body.
            String title = notification != null ? notification.getTitle() : remoteMessage.getData().get("title");
            String message = notification != null ? notification.getBody() : remoteMessage.getData().get("body");

            NotificationChannel notificationChannel = new NotificationChannel(
                    "FCM_NOTIFICATION", "FCM_Notification",
                    NotificationManager.IMPORTANCE_HIGH
            );

            // Creating a channel whose id already exists does not add a duplicate, so repeating
            // this on each message is harmless.
            getSystemService(NotificationManager.class)
                    .createNotificationChannel(notificationChannel);

            // With auto-cancel off, the notification stays after the user taps it.
            Notification.Builder builder = new Notification.Builder(this, "FCM_NOTIFICATION")
                    .setSmallIcon(R.mipmap.messenger_icon_codered_round)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(false);

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            // The fixed null tag and id 2 make each new message replace the previous notification
            // instead of stacking.
            notificationManagerCompat.notify(null, 2, builder.build());
        }
    }
}
