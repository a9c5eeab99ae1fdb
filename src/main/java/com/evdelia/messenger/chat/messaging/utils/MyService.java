package com.evdelia.messenger.chat.messaging.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import utils.OnlineStatusChecker;

public class MyService extends Service {
    public Handler handler = new Handler();
    public MyService() {
    }

    @Override
    public void onCreate(){
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts the once-per-second broadcast loop. START_STICKY asks the system to restart the
        // service if it is killed.
        // A repeated start restarts the one loop rather than adding another.
        handler.removeCallbacks(updateRunnable);
        handler.post(updateRunnable);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(updateRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final Runnable updateRunnable = new Runnable(){
        @Override
        public void run(){
            // Update the second
            handler.postDelayed(this, 1000 - SystemClock.elapsedRealtime() % 1000);

            Intent intent = new Intent();
            intent.setAction("broadcast_action");
            intent.putExtra("online_status", String.valueOf(OnlineStatusChecker.isOnline(MyService.this)));
            sendBroadcast(intent);
        }
    };

}
