package app.listeners;

import android.content.Intent;

import account.AccountUser;
import account.SignInResult;

import com.evdelia.messenger.chat.messaging.DashboardActivity;
import com.evdelia.messenger.chat.messaging.SignInActivity1;
import com.google.firebase.auth.FirebaseAuth;

import models.User;

import prefs.Prefs;

import tasks.CompletionCallback;
import tasks.TaskResult;

public final class SignInCompleteListener implements CompletionCallback<SignInResult> {
    public final SignInActivity1 activity;

    public SignInCompleteListener(SignInActivity1 value) {
        activity = value;
    }

    @Override
    public final void onComplete(TaskResult<SignInResult> task) {
        // On failure nothing happens here: the progress dialog stays open and the activity is not
        // finished.
        if (task.isSuccessful()) {
            FirebaseAuth auth = activity.auth;
            AccountUser user = auth.f;
            // Store the user's profile only on the first sign-in
            if (!Prefs.getBoolean(auth.c(), activity) && user != null) {
                User db = new User();
                db.d = user.getUid();
                db.b = user.getName();
                // getPhotoUri() must be non-null here or this throws.
                db.a = user.getPhotoUri().toString();
                db.c = user.getEmail();
                activity.database.b().d("all_users").d("Users").d(user.getUid()).h(db);
                activity.database.b().d("all_users_backup").d("Users_backup").d(user.getUid()).h(db);
                Prefs.putBoolean(activity.auth.c(), true, activity);
            }

            activity.progressDialog.dismiss();
            // Calling finish() after starting the dashboard removes the sign-in screen from the
            // back stack.
            activity.startActivity(new Intent(activity, DashboardActivity.class));
            activity.finish();
        }

    }
}
