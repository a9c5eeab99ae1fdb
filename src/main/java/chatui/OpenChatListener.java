/*
 * Starts ChatDetailActivity for the user captured when the row was bound, passing that user's id,
 * profile picture and name as intent extras.
 */
package chatui;

import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.ChatDetailActivity;

import java.util.Objects;

import models.User;

public final class OpenChatListener implements View.OnClickListener {

    public final UsersAdapter adapter;
    public final User user;

    public OpenChatListener(UsersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        UsersAdapter adapter = this.adapter;
        User user = this.user;
        // A null adapter fails here with NullPointerException before any intent is built; the
        // adapter's context both builds and starts the intent.
        Objects.requireNonNull(adapter);

        Intent intent = new Intent(adapter.context, ChatDetailActivity.class);
        intent.putExtra("userId", user.userId);
        intent.putExtra("profilePic", user.profilePic);
        intent.putExtra("userName", user.userName);
        adapter.context.startActivity(intent);
    }
}
