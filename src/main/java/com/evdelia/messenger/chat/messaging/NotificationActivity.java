/*
 * Lists the notifications saved in the local Room database in a vertical RecyclerView, loaded once
 * when the activity is created.
 */
package com.evdelia.messenger.chat.messaging;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chatui.NotificationAdapter;

import com.evdelia.messenger.chat.messaging.database.AppDatabase;

/**
 * The stored push notifications.
 */
public class NotificationActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        RecyclerView list = findViewById(R.id.recyclerNotification);
        list.setLayoutManager(new LinearLayoutManager(this));
        // getAll queries synchronously on the main thread, which Room rejects with an exception
        // unless main-thread queries were allowed. The query has no ORDER BY, so row order is not
        // defined.
        list.setAdapter(new NotificationAdapter(AppDatabase.getInstance(this).getNotificationDao().getAll()));
    }
}
