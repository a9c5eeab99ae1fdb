package app.listeners;

import android.content.Intent;

import com.evdelia.messenger.chat.messaging.EmailVerifyActivity;
import com.evdelia.messenger.chat.messaging.SignUpActivity;
import com.google.firebase.auth.FirebaseAuth;

import g7.bi;
import g7.di;
import g7.ih;

import java.util.Objects;

import models.User;

/**
 * Completion handler for email sign-up. On success it stores the new user in both the main and
 * backup trees, then moves to EmailVerifyActivity.
 */
public final class SignUpCompleteListener implements q7.d_2<n9.d_2> {
    public final SignUpActivity activity;

    public SignUpCompleteListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void e(q7.i_2<n9.d_2> task) {
        if (task.q()) {
            String emailVal = activity.pendingEmail;
            boolean hasEmail = emailVal == null;
            if (hasEmail) emailVal = null;
            n9.b0_2 request = new n9.b0_2(emailVal, null, hasEmail, false);

            n9.q current = FirebaseAuth.getInstance().f;
            // This request is sent only while a user is signed in. Its result goes to
            // SignUpVoidListener, which ignores it.
            if (current != null) {
                String appName = current.d0();
                FirebaseAuth authInstance = FirebaseAuth.getInstance(appName);
                Objects.requireNonNull(authInstance);
                di client = authInstance.e;
                h9.e_2 config = authInstance.a;
                n9.r0_2 wrapper = new n9.r0_2(authInstance);

                Objects.requireNonNull(client);
                bi builder = new ih(request);

                builder.f(config);
                builder.g(current);
                builder.d(wrapper);
                builder.f = wrapper;

                client.a(builder).g(new SignUpVoidListener());
            }

            // From here on, a signed-in user is required, because user.d0() is called without a
            // null check.
            n9.q user = FirebaseAuth.getInstance().f;
            q7.i_2 tmp = FirebaseAuth.getInstance(user.d0()).k(user, false);
            r6.b_2 callback = new r6.b_2(user, 8);
            q7.z zTask = (q7.z) tmp;
            Objects.requireNonNull(zTask);
            zTask.j(q7.k_2.a, callback);

            n9.q last = task.m().F();
            Objects.requireNonNull(last);
            String uid = last.b0();

            // The record holds only the email and uid. The other constructor argument is null.
            User rec = new User(activity.pendingEmail, null, uid);

            // The same record goes to both trees, so the backup entry mirrors the main one under
            // the same uid.
            activity.consentHelper.b().d("all_users").d("Users").d(uid).h(rec);
            activity.consentHelper.b().d("all_users_backup").d("Users_backup").d(uid).h(rec);

            activity.showToast("Account Created Successfully");
            activity.progressDialog.dismiss();

            activity.auth.e();

            activity.startActivity(new Intent(activity, EmailVerifyActivity.class));
            activity.finish();
        } else {
            // On failure, the task's exception message is shown and the user stays on the sign-up
            // screen.
            activity.progressDialog.dismiss();
            String got = task.l().getMessage();
            activity.showToast(got);
        }
    }
}
