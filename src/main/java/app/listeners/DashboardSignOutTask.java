/*
 * Runnable that ends a dashboard sign-out. It closes the progress dialog, then signs out of
 * Firebase and also out of the Google sign-in client when there is one.
 */
package app.listeners;

import com.evdelia.messenger.chat.messaging.DashboardActivity;

public final class DashboardSignOutTask implements Runnable {
    public final DashboardActivity activity;

    public DashboardSignOutTask(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.signOutProgress.dismiss();
        activity.firebaseAuth.signOut();
        // Null-checked because the activity may hold no Google client.
        if (activity.googleSignInClient != null) {
            activity.googleSignInClient.signOut();
        }
    }
}
