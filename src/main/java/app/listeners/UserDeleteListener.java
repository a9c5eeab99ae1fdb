package app.listeners;

import com.evdelia.messenger.chat.messaging.MainActivity;

import da.b_2;
import da.n_2;

public final class UserDeleteListener implements n_2.CompletionListener {
    public final MainActivity activity;
    public final String userId;

    public UserDeleteListener(MainActivity value,
                              String id) {
        activity = value;
        userId = id;
    }

    @Override
    public final void onComplete(b_2 error) {
        // Runs whether or not the chats removal failed; the error is ignored and the profile entry
        // is removed anyway.
        activity.database.b().d("all_users").d("Users").d(this.userId).remove(UserDeleteErrorListener.INSTANCE);
    }
}
