/*
 * Dashboard click handler that finishes a pending in-app update through the activity's
 * appUpdateManager. It keeps no state beyond the activity reference.
 */
package app.listeners;

import android.view.View;

import com.evdelia.messenger.chat.messaging.DashboardActivity;

/**
 * Delegates the click to appUpdateManager.completeUpdate(). Nothing else changes here.
 */
public final class DashboardActionListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardActionListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
