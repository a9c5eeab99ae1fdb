/*
 * Runs after the sender's backup copy of a message is stored, then stores the same message under
 * the receiver's id and room in "chats_backup".
 */
package app.listeners;

import com.evdelia.messenger.chat.messaging.ChatDetailActivity;

import model.Message;

import com.google.android.gms.tasks.OnSuccessListener;

public final class BackupMessageSentListener implements OnSuccessListener {
    public final ChatDetailActivity activity;
    public final Message message;

    public BackupMessageSentListener(ChatDetailActivity value,
                                     Message value1) {
        activity = value;
        message = value1;
    }

    /**
     * The success result object is ignored, and push() creates a new child key on every write, so
     * a repeated call adds a second copy instead of overwriting.
     */
    @Override
    public final void onSuccess(Object object) {
        // Write the same message into the receiver's backup copy of the chat
        this.activity.database.getReference().child("chats_backup").child(this.activity.receiverId).child(this.activity.receiverRoom).push().setValue(this.message);
    }

}
