/*
 * Sends the sign-up screen's back arrow through the activity's normal back handling, so it acts
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.evdelia.messenger.chat.messaging.SignUpActivity;

/**
 * The sign-up screen's back arrow.
 */
public final class SignUpBackClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpBackClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any back-press override in SignUpActivity also applies to this arrow.
        activity.onBackPressed();
    }
}
