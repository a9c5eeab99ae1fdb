/*
 * Opens MainActivity from the dashboard's messenger button. The activity is taken at construction
 * and used both as the Context for the intent and as the one that starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.DashboardActivity;
import com.evdelia.messenger.chat.messaging.MainActivity;

/**
 * The messenger button: opens MainActivity over the dashboard.
 */
public final class DashboardHomeClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardHomeClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No flags are set on the intent, so what happens to the back stack depends on how
        // MainActivity is declared.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
