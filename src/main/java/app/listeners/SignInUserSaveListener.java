package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.DashboardActivity;
import com.evdelia.messenger.chat.messaging.SignInActivity2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import models.User;

import prefs.Prefs;

/**
 * Completes a sign-in on the email sign-in screen, by password or by Google. On success the user
 * record is saved once per device and the dashboard opens; on failure the error is shown and the
 * screen stays.
 */
public final class SignInUserSaveListener implements OnCompleteListener<AuthResult> {
    public final SignInActivity2 activity;

    public SignInUserSaveListener(SignInActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        activity.loginDialog.dismiss();
        activity.progressDialog.dismiss();
        if (!task.isSuccessful()) {
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseUser user = activity.auth.currentUser;
        if (!Prefs.getBoolean(user.getUid(), activity)) {
            User record = new User(user.getEmail(), user.getDisplayName(), user.getUid());
            record.profilePic = user.getPhotoUrl() == null ? null : user.getPhotoUrl().toString();
            activity.database.getReference().child("all_users").child("Users").child(user.getUid()).setValue(record);
            activity.database.getReference().child("all_users_backup").child("Users_backup").child(user.getUid()).setValue(record);
            Prefs.putBoolean(user.getUid(), true, activity);
        }
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        activity.finish();
    }
}
