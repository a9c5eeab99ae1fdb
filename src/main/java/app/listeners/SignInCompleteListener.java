/*
 * Handles the result of a sign-in task on the first sign-in screen. On success, a user not yet
 * marked in preferences gets a profile record written to the user list and to its backup, and that
 * uid is marked. The progress dialog then closes, the dashboard opens and the sign-in screen
 * finishes.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.evdelia.messenger.chat.messaging.DashboardActivity;
import com.evdelia.messenger.chat.messaging.SignInActivity1;
import com.google.firebase.auth.FirebaseAuth;

import models.User;

import prefs.Prefs;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final SignInActivity1 activity;

    public SignInCompleteListener(SignInActivity1 value) {
        activity = value;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        // On failure the progress dialog closes, the error is shown and the activity stays.
        if (task.isSuccessful()) {
            FirebaseAuth auth = activity.auth;
            FirebaseUser user = auth.currentUser;
            // Store the user's profile only on the first sign-in
            if (!Prefs.getBoolean(auth.getUid(), activity) && user != null) {
                User record = new User();
                record.userId = user.getUid();
                record.userName = user.getDisplayName();
                // An account without a photo is stored without one.
                record.profilePic = user.getPhotoUrl() == null ? null : user.getPhotoUrl().toString();
                record.mail = user.getEmail();
                activity.database.getReference().child("all_users").child("Users").child(user.getUid()).setValue(record);
                activity.database.getReference().child("all_users_backup").child("Users_backup").child(user.getUid()).setValue(record);
                Prefs.putBoolean(activity.auth.getUid(), true, activity);
            }

            activity.progressDialog.dismiss();
            activity.startActivity(new Intent(activity, DashboardActivity.class));
            // Finishing removes the sign-in screen, so pressing back on the dashboard does not
            // return to it.
            activity.finish();
        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
