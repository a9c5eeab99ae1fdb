package chatui;

import android.content.Intent;
import android.view.View;

import com.evdelia.messenger.chat.messaging.ChatDetailActivity;

import java.util.Objects;

import models.User;

/**
 * Opens ChatDetailActivity for one user and carries the user's id, picture and name as extras.
 */
public final class OpenChatListener implements View.OnClickListener {

    public final UsersAdapter fragment;
    public final User user;

    public OpenChatListener(UsersAdapter fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        UsersAdapter fragment = this.fragment;
        User user = this.user;
        Objects.requireNonNull(fragment);

        Intent intent = new Intent(fragment.context, ChatDetailActivity.class);
        // The extras go under these exact keys, so whatever reads them must use the same names.
        intent.putExtra("userId", user.d);
        intent.putExtra("profilePic", user.a);
        intent.putExtra("userName", user.b);
        fragment.context.startActivity(intent);
    }
}
