/*
 * Completion callback for a Firebase sign-in on the sign-up screen. On failure it closes the
 * progress dialog and shows the error. On success it writes the user's profile record to both the
 * main and backup user trees, then opens the dashboard. A boolean preference keyed by uid records
 * that the write was done, so it happens once per account on this device.
 */
package app.listeners;

import android.content.Intent;

import com.evdelia.messenger.chat.messaging.DashboardActivity;
import com.evdelia.messenger.chat.messaging.SignUpActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import models.User;
import prefs.Prefs;

public final class AuthSaveUserListener implements OnCompleteListener<AuthResult> {
    public final SignUpActivity activity;

    public AuthSaveUserListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            activity.signingInDialog.dismiss();
            activity.showToast(task.getException().getMessage());
            return;
        }

        FirebaseAuth auth = activity.auth;
        FirebaseUser user = auth.currentUser;
        // A preference flag keyed by the uid. When it is true the record was already stored from
        // this device, so repeat sign-ins skip the writes.
        boolean exists = Prefs.getBoolean(auth.getUid(), activity);

        if (!exists && user != null) {
            User rec = new User();
            rec.userId = user.getUid();
            rec.userName = user.getDisplayName();
            // profilePic is null when the account has no photo, so toString is never called on a
            // missing Uri.
            rec.profilePic = user.getPhotoUrl() == null ? null : user.getPhotoUrl().toString();
            rec.mail = user.getEmail();

            activity.database.getReference().child("all_users").child("Users").child(user.getUid()).setValue(rec);
            activity.database.getReference().child("all_users_backup").child("Users_backup").child(user.getUid()).setValue(rec);

            // The flag is set as soon as both writes are issued. The setValue results are not
            // awaited.
            Prefs.putBoolean(activity.auth.getUid(), true, activity);
        }

        // Reached on every successful sign-in, whether or not the record was written.
        activity.startActivity(new Intent(activity, DashboardActivity.class));
    }
}
