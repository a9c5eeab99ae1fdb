package app.listeners;

import android.content.Intent;
import android.view.View;

import app.chat.ChatFragment;

import com.evdelia.messenger.chat.messaging.SearchActivity;

/**
 * The chats list's add-user animation (kind 1): opens the search for a new friend.
 */
public final class OpenSearchClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public OpenSearchClickListener(ChatFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), SearchActivity.class));
    }
}
