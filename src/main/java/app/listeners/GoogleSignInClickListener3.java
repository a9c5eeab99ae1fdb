package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.SignInActivity1;

/**
 * Gets the sign-in intent from googleClient and passes it to resultLauncher to start.
 */
public final class GoogleSignInClickListener3 implements View.OnClickListener {
    public final SignInActivity1 activity;

    public GoogleSignInClickListener3(SignInActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity1 a = activity;
        Intent intent = a.googleClient.getSignInIntent();
        a.resultLauncher.launch(intent);
    }
}
