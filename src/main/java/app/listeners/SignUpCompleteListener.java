/*
 * Completion callback for creating an email account. On success it updates the new user's profile,
 * sends a verification email and stores a user record under the new uid in the main and backup
 * trees. It then signs out and opens the email verification screen, so the user has to sign in
 * again later. On failure it closes the progress dialog and shows the error message.
 */
package app.listeners;

import android.content.Intent;

import com.evdelia.messenger.chat.messaging.EmailVerifyActivity;
import com.evdelia.messenger.chat.messaging.SignUpActivity;
import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.Objects;

import models.User;

public final class SignUpCompleteListener implements OnCompleteListener<AuthResult> {
    public final SignUpActivity activity;

    public SignUpCompleteListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            String emailVal = activity.pendingEmail;
            boolean noEmail = emailVal == null;
            if (noEmail) emailVal = null;
            UserProfileChangeRequest request = new UserProfileChangeRequest(emailVal, null, noEmail, false);

            FirebaseUser current = FirebaseAuth.getInstance().currentUser;
            if (current != null) {
                // Only success is listened for, and SignUpVoidListener does nothing with it. The
                // update is not awaited before the steps below.
                current.updateProfile(request).addOnSuccessListener(new SignUpVoidListener());
            }

            // From here on, a signed-in user is required, because user.sendEmailVerification() is called without a
            // null check.
            FirebaseUser user = FirebaseAuth.getInstance().currentUser;
            user.sendEmailVerification();

            // The uid comes from the task result rather than from currentUser. requireNonNull
            // makes a missing user fail here, before any write.
            FirebaseUser last = task.getResult().getUser();
            Objects.requireNonNull(last);
            String uid = last.getUid();

            User rec = new User(activity.pendingEmail, null, uid);

            // Both trees get the same record, keyed by uid.
            activity.database.getReference().child("all_users").child("Users").child(uid).setValue(rec);
            activity.database.getReference().child("all_users_backup").child("Users_backup").child(uid).setValue(rec);

            activity.showToast("Account Created Successfully");
            activity.creatingAccountDialog.dismiss();

            // Signing out before leaving means EmailVerifyActivity starts with no signed-in user.
            activity.auth.signOut();

            activity.startActivity(new Intent(activity, EmailVerifyActivity.class));
            // finish removes the sign-up screen from the back stack.
            activity.finish();
        } else {
            activity.creatingAccountDialog.dismiss();
            String error = task.getException().getMessage();
            activity.showToast(error);
        }
    }
}
