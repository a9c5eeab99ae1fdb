package chatui;

import android.widget.TextView;

import com.evdelia.messenger.chat.messaging.R;

import da.a_2;
import da.b_2;
import da.p_2;

/**
 * Fills a user row's last-message text from a database snapshot.
 */
public final class MessageLoadCallback implements p_2 {

    public final UsersAdapter.UserViewHolder owner;

    public MessageLoadCallback(UsersAdapter.UserViewHolder owner) {
        this.owner = owner;
    }

    /**
     * On cancellation the row keeps whatever text it already shows.
     */
    @Override
    public final void a(b_2 databaseError) {
    }

    @Override
    public final void b(a_2 snapshot) {
        // With no children, the row shows the no_messages_found string instead.
        if (snapshot.a().iterator().hasNext()) {
            // Each child overwrites the text, so the last child iterated is the one left on
            // screen.
            for (a_2 childSnapshot : snapshot.a()) {
                TextView lastMessage = owner.lastMessage;
                // Each child's message field is converted to a String before it is shown.
                lastMessage.setText(childSnapshot.d("message").c(String.class));
            }
        } else
            owner.lastMessage.setText(R.string.no_messages_found);
    }
}
