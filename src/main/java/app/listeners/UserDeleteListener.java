package app.listeners;

import com.evdelia.messenger.chat.messaging.MainActivity;

import db.DbError;
import db.DbReference;

public final class UserDeleteListener implements DbReference.CompletionListener {
    public final MainActivity activity;
    public final String userId;

    public UserDeleteListener(MainActivity value,
                              String id) {
        activity = value;
        userId = id;
    }

    @Override
    public final void onComplete(DbError error) {
        // Runs whether or not the chats removal failed; the error is ignored and the profile entry
        // is removed anyway.
        activity.database.getReference().child("all_users").child("Users").child(this.userId).remove(UserDeleteErrorListener.INSTANCE);
    }
}
