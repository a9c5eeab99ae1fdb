package chatui;

import android.widget.TextView;

import com.evdelia.messenger.chat.messaging.R;

import database.DbError;
import database.DbSnapshot;
import database.ValueListener;

import mapping.ValueMapper;

import path.PathKey;

import tree.IndexedTree;

/**
 * Fills a user row's last-message text from a database snapshot.
 */
public final class MessageLoadCallback implements ValueListener {

    public final UsersAdapter.UserViewHolder owner;

    public MessageLoadCallback(UsersAdapter.UserViewHolder owner) {
        this.owner = owner;
    }

    /**
     * On cancellation the row keeps whatever text it already shows.
     */
    @Override
    public final void onCancelled(DbError databaseError) {
    }

    @Override
    public final void showLastMessage(DbSnapshot snapshot) {
        // With no children, the row shows the no_messages_found string instead.
        if (snapshot.tree.node.getChildCount() > 0) {
            // Each child overwrites the text, so the last child iterated is the one left on
            // screen.
            for (DbSnapshot childSnapshot : snapshot.children()) {
                TextView lastMessage = owner.lastMessage;
                childSnapshot.ref.child("message");
                // Each child's message field is converted to a String before it is shown.
                lastMessage.setText(ValueMapper.convert(IndexedTree.from(childSnapshot.tree.node.getChild(new PathKey("message"))).node.getValue(), String.class));
            }
        } else
            owner.lastMessage.setText(R.string.no_messages_found);
    }
}
