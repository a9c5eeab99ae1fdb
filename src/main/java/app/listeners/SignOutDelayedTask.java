package app.listeners;

import com.evdelia.messenger.chat.messaging.MainActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class SignOutDelayedTask implements Runnable {
    public final MainActivity activity;

    public SignOutDelayedTask(MainActivity value) {
        activity = value;
    }

    @Override
    public final void run() {
        // Calls auth.signOut() first; the client sign-out is skipped when no sign-in client exists.
        activity.auth.signOut();
        GoogleSignInClient client = activity.client;
        if (client != null) {
            client.signOut();
        }
    }
}
