package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.SignInActivity2;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final SignInActivity2 activity;

    public GoogleSignInClickListener(SignInActivity2 value) {
        activity = value;
    }

    @Override
    public final void onClick(View it) {
        Intent signInIntent = activity.googleClient.getSignInIntent();
        // The sign-in result comes back through resultLauncher's registered callback, not through
        // this listener.
        activity.resultLauncher.launch(signInIntent);
    }
}
