package app.listeners;

import android.view.View;

import com.evdelia.messenger.chat.messaging.DashboardActivity;

import utils.OnlineStatusChecker;

/**
 * The dashboard's share icon: shares the app.
 */
public final class DashboardMenuClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardMenuClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OnlineStatusChecker.shareApp(activity);
    }
}
