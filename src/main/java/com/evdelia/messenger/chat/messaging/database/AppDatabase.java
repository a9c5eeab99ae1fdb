package com.evdelia.messenger.chat.messaging.database;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import database.NotificationDao;

/**
 * Room database holding the notification table; getInstance hands out one shared instance for the
 * whole process.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract NotificationDao getNotificationDao();

    public static AppDatabase instance;

    /**
     * The first call builds the database. Later calls return that same object and ignore the
     * context passed.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        /*
         * Synchronized helps to avoid a second thread execute the method,
         * while one thread is already executing the initialization block
         */
        if(instance == null) {
            // Existing stored notifications are only found while the file name stays
            // "FB_DB_MESSAGES".
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "FB_DB_MESSAGES");
            // Builder flags are set directly on the builder
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            instance = builder.build();

            Log.e("Firebase Messenger DB", "New Database Instance Created");
        } else {
            Log.e("Firebase Messenger DB", "Database Instance Already Created");
        }

        return instance;
    }
}
