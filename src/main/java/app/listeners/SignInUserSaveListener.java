package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.DashboardActivity;
import com.evdelia.messenger.chat.messaging.SignInActivity2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import n9.d_2;
import n9.q;

import models.User;

import prefs.Prefs;

/**
 * Completes a sign-in on the email sign-in screen, by password or by Google. On success the user
 * record is saved once per device and the dashboard opens; on failure the error is shown and the
 * screen stays.
 */
public final class SignInUserSaveListener implements OnCompleteListener<d_2> {
    public final SignInActivity2 activity;

    public SignInUserSaveListener(SignInActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<d_2> task) {
        activity.loginDialog.dismiss();
        activity.progressDialog.dismiss();
        if (!task.isSuccessful()) {
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        q user = activity.auth.f;
        if (!Prefs.getBoolean(user.b0(), activity)) {
            User db = new User(user.W(), user.V(), user.b0());
            db.a = user.Y() == null ? null : user.Y().toString();
            activity.database.getReference().child("all_users").child("Users").child(user.b0()).setValue(db);
            activity.database.getReference().child("all_users_backup").child("Users_backup").child(user.b0()).setValue(db);
            Prefs.putBoolean(user.b0(), true, activity);
        }
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        activity.finish();
    }
}
