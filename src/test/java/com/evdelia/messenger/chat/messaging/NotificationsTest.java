/*
 * Covers PushNotificationService, NotificationActivity and MyService without staged Firebase data.
 * Each incoming RemoteMessage is stored through the notification DAO of AppDatabase and posted on
 * the FCM_NOTIFICATION channel. The notifications screen lists what that same DAO returns. The
 * online status service sends broadcasts that are counted from the application's sent broadcasts.
 */
package com.evdelia.messenger.chat.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.messenger.chat.messaging.database.AppDatabase;
import com.evdelia.messenger.chat.messaging.utils.MyService;
import com.evdelia.messenger.chat.messaging.utils.PushNotificationService;
import com.google.firebase.messaging.RemoteMessage;

import database.FbNotification;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** Push notifications, the notifications screen and the online status service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The database belongs to the app that built it; each test runs a new app.
        AppDatabase.instance = null;
    }

    /**
     * Puts the same title and body in both the data map and the notification payload.
     */
    private static RemoteMessage message(String title, String body) {
        return new RemoteMessage(Map.of("title", title, "body", body), title, body);
    }

    @Test
    public void pushMessagesAreStoredAndNotified() {
        PushNotificationService service = Robolectric.setupService(PushNotificationService.class);
        service.onMessageReceived(message("Ann", "Hello Mia"));
        service.onMessageReceived(message("Bob", "See you"));

        List<FbNotification> stored = AppDatabase.getInstance(app).getNotificationDao().getAll();
        assertEquals(2, stored.size());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Both messages post under tag null and id 2, so the second replaces the first: one
        // notification remains, showing Bob.
        Notification shown = shadowOf(manager).getNotification(null, 2);
        assertEquals("FCM_NOTIFICATION", shown.getChannelId());
        assertEquals("Bob", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("See you", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // A data-only message has no notification payload: its data is shown.
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Cy", "body", "Ping"), null, null));
        // The data-only message is still stored as a third row and replaces notification 2 with
        // the title Cy.
        assertEquals(3, AppDatabase.getInstance(app).getNotificationDao().getAll().size());
        assertEquals("Cy", shadowOf(manager).getNotification(null, 2).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void notificationsScreenListsTheStoredNotifications() {
        FbNotification note = new FbNotification();
        note.title = "Ann";
        note.body = "Hello Mia";
        // A fixed epoch-millisecond time. The expected text is formatted with the same pattern and
        // the default locale and zone, so the check holds on any machine.
        note.time = 1_700_000_000_000L;
        AppDatabase.getInstance(app).getNotificationDao().insert(note);

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerNotification);
        // Laid out so that row 0 has a view holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann", ((TextView) row.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Hello Mia", ((TextView) row.findViewById(R.id.notification_body)).getText().toString());
        assertEquals(new SimpleDateFormat("dd MMM yy, HH:mm", Locale.getDefault()).format(1_700_000_000_000L),
                ((TextView) row.findViewById(R.id.timeStamp)).getText().toString());
    }

    @Test
    public void onlineStatusServiceBroadcastsEverySecond() {
        // Each start broadcasts at once; started twice, it still broadcasts once a second after
        // that, and destroyed, it stops.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create()
                .startCommand(0, 1).startCommand(0, 2);
        ShadowLooper.idleMainLooper();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The application's list of sent broadcasts accumulates across the whole test.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Two immediate broadcasts, one per start, plus two more over the two idled seconds gives
        // four.
        assertEquals(4, sent.size());
        assertEquals("broadcast_action", sent.get(0).getAction());
        assertEquals("true", sent.get(3).getStringExtra("online_status"));
        service.destroy();
        // After destroy, two more seconds add nothing, and the count stays at 4.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, shadowOf(app).getBroadcastIntents().size());
    }
}
