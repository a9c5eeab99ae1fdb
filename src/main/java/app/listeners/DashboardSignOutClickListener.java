/*
 * Confirms sign-out from SignOutDialog. The dialog closes at once and the activity's progress
 * dialog is shown. After a fixed delay, DashboardSignOutTask dismisses that progress dialog and
 * signs out of auth and, if there is one, the Google client.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.evdelia.messenger.chat.messaging.DashboardActivity;

import java.util.Objects;

import dialogs.SignOutDialog;

/**
 * Sign-out confirm. It closes the dialog, shows progress, and after 2 s runs DashboardSignOutTask.
 */
public final class DashboardSignOutClickListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final SignOutDialog dialog;

    public DashboardSignOutClickListener(DashboardActivity activity, SignOutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DashboardActivity ctx = activity;
        Dialog dlg = dialog;
        // Fails fast with a NullPointerException before anything is dismissed if no activity was
        // supplied.
        Objects.requireNonNull(ctx);
        dlg.dismiss();
        ctx.signOutProgress.show();

        // The no-argument Handler binds to the calling thread's looper. Click callbacks run on the
        // main thread, so the task runs there 2000 ms later, while the progress dialog it
        // dismisses is still showing.
        new Handler().postDelayed(new DashboardSignOutTask(ctx), 2000L);
    }
}
