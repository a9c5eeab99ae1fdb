/*
 * Runs after a message is stored in the sender's copy of the chat, then pushes the same message
 * under the receiver's id and room in "chats".
 */
package app.listeners;

import com.evdelia.messenger.chat.messaging.ChatDetailActivity;

import model.Message;

import com.google.android.gms.tasks.OnSuccessListener;

public final class MessageSentListener implements OnSuccessListener {
    public final ChatDetailActivity activity;
    public final Message message;

    public MessageSentListener(ChatDetailActivity value,
                               Message value1) {
        activity = value;
        message = value1;
    }

    /**
     * Only a successful sender write reaches this point, so a failed write never copies the
     * message to the receiver; each push adds a new key.
     */
    @Override
    public final void onSuccess(Object object) {
        // Write the same message into the receiver's copy of the chat
        this.activity.database.getReference().child("chats").child(this.activity.receiverId).child(this.activity.receiverRoom).push().setValue(this.message);
    }
}
