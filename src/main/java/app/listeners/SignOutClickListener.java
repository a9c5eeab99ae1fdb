/*
 * Starts sign-out once the user confirms in the sign-out dialog. It builds a progress dialog that
 * cannot be cancelled, closes the confirmation dialog and shows the progress. It then posts
 * SignOutDelayedTask to run two seconds later.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.evdelia.messenger.chat.messaging.MainActivity;

import dialogs.SignOutDialog;

public final class SignOutClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SignOutDialog dialog;

    public SignOutClickListener(MainActivity value,
                                SignOutDialog d) {
        activity = value;
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("Signing Out");
        activity.progressDialog.setMessage("Please wait while we sign out of your account.");
        activity.progressDialog.setCancelable(false);
        dialog.dismiss();
        activity.progressDialog.show();
        // new Handler() binds to the looper of the calling thread, here the UI thread handling the
        // click, and 2000L is in milliseconds.
        new Handler().postDelayed(new SignOutDelayedTask(activity), 2000L);
    }
}
