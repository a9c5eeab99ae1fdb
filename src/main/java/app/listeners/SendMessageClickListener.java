/*
 * Sends the text in the chat message box. An empty box gives a toast. Otherwise a timestamped
 * message is written under the sender's room in both "chats" and "chats_backup". Each write, on
 * success, triggers a listener that copies the message into the receiver's matching tree.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.ChatDetailActivity;

import model.Message;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatDetailActivity activity;

    public SendMessageClickListener(ChatDetailActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View it) {
        ChatDetailActivity activity = this.activity;
        String message = activity.binding.messageBox.getText().toString();
        // TextUtils.isEmpty only catches zero length, so a message made of spaces is still sent.
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this.activity, "Empty Message", Toast.LENGTH_SHORT).show();
        } else {
            Message chatMessage = new Message(activity.senderId, message);
            chatMessage.timestamp = System.currentTimeMillis();
            // The box is cleared before the writes complete, so the typed text is gone even if
            // storing it fails.
            activity.binding.messageBox.setText("");
            activity.database.getReference().child("chats").child(activity.senderId).child(activity.senderRoom).push().setValue(chatMessage).addOnSuccessListener(new MessageSentListener(activity, chatMessage));
            activity.database.getReference().child("chats_backup").child(activity.senderId).child(activity.senderRoom).push().setValue(chatMessage).addOnSuccessListener(new BackupMessageSentListener(activity, chatMessage));
        }
    }
}
