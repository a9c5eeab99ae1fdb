/*
 * Starts Google sign-in from the sign-up screen by handing the client's sign-in intent to the
 * activity's result launcher.
 */
package app.listeners;

import android.view.View;

import com.evdelia.messenger.chat.messaging.SignUpActivity;

/**
 * The sign-up screen's Google button: launches the Google sign-in picker.
 */
public final class SignUpGoogleClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpGoogleClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The result arrives through the callback registered with googleSignInLauncher, not here.
        activity.googleSignInLauncher.launch(activity.googleSignInClient.getSignInIntent());
    }
}
