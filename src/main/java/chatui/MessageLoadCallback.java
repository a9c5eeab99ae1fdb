/*
 * Fills a chat row's last-message line from a query result, or shows the no-messages string when
 * the result has no children.
 */
package chatui;

import android.widget.TextView;

import com.evdelia.messenger.chat.messaging.R;

import da.DataSnapshot;
import da.DatabaseError;
import da.ValueEventListener;

public final class MessageLoadCallback implements ValueEventListener {

    public final UsersAdapter.UserViewHolder owner;

    public MessageLoadCallback(UsersAdapter.UserViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.getChildren().iterator().hasNext()) {
            // Each child overwrites the text, so the row ends up showing the message field of the
            // last child in iteration order.
            for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                TextView lastMessage = owner.lastMessage;
                lastMessage.setText(childSnapshot.child("message").getValue(String.class));
            }
        } else
            owner.lastMessage.setText(R.string.no_messages_found);
    }
}
