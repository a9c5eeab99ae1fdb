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

import n9.d_2;
import n9.q;

public final class SignInCompleteListener implements OnCompleteListener<d_2> {
    public final SignInActivity1 activity;

    public SignInCompleteListener(SignInActivity1 value) {
        activity = value;
    }

    @Override
    public final void onComplete(Task<d_2> task) {
        // On failure the progress dialog closes, the error is shown and the activity stays.
        if (task.isSuccessful()) {
            FirebaseAuth auth = activity.auth;
            q user = auth.f;
            // Store the user's profile only on the first sign-in
            if (!Prefs.getBoolean(auth.c(), activity) && user != null) {
                User db = new User();
                db.d = user.b0();
                db.b = user.V();
                // An account without a photo is stored without one.
                db.a = user.Y() == null ? null : user.Y().toString();
                db.c = user.W();
                activity.database.getReference().child("all_users").child("Users").child(user.b0()).setValue(db);
                activity.database.getReference().child("all_users_backup").child("Users_backup").child(user.b0()).setValue(db);
                Prefs.putBoolean(activity.auth.c(), true, activity);
            }

            activity.progressDialog.dismiss();
            // Calling finish() after starting the dashboard removes the sign-in screen from the
            // back stack.
            activity.startActivity(new Intent(activity, DashboardActivity.class));
            activity.finish();
        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
