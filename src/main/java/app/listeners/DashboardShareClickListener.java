/*
 * Shares the app when the dashboard's share text or icon is tapped, by handing the activity to
 * OnlineStatusChecker.shareApp.
 */
package app.listeners;

import android.view.View;

import com.evdelia.messenger.chat.messaging.DashboardActivity;

import utils.OnlineStatusChecker;

/**
 * The dashboard's share text and icon: share the app.
 */
public final class DashboardShareClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardShareClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is passed through unchanged as the Context that the share uses.
        OnlineStatusChecker.shareApp(activity);
    }
}
