/*
 * Second step of account deletion: once the chats removal completes, it removes the user's entry
 * under all_users/Users and reports any failure through UserDeleteErrorListener.
 */
package app.listeners;

import com.evdelia.messenger.chat.messaging.MainActivity;

import da.DatabaseError;
import da.DatabaseReference;

public final class UserDeleteListener implements DatabaseReference.CompletionListener {
    public final MainActivity activity;
    public final String userId;

    public UserDeleteListener(MainActivity value,
                              String id) {
        activity = value;
        userId = id;
    }

    @Override
    public final void onComplete(DatabaseError error) {
        // The chats removal's error is not checked, so this removal runs whatever that result was.
        activity.database.getReference().child("all_users").child("Users").child(this.userId).removeValue(UserDeleteErrorListener.INSTANCE);
    }
}
