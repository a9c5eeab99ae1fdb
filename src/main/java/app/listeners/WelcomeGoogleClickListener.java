/*
 * On click, opens the Google account picker from the welcome screen through the activity's sign-in
 * launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.SignInActivity1;

public final class WelcomeGoogleClickListener implements View.OnClickListener {
    public final SignInActivity1 activity;

    public WelcomeGoogleClickListener(SignInActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = activity.googleClient.getSignInIntent();
        // The picker's result comes back through signInLauncher; this listener never sees it.
        activity.signInLauncher.launch(intent);
    }
}
