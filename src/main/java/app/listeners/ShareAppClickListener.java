/*
 * Shares the app from the chats list's share button, using the fragment's host activity as the
 * Context.
 */
package app.listeners;

import android.view.View;

import app.chat.ChatFragment;

import utils.OnlineStatusChecker;

/**
 * The chats list's share button (kind 1): shares the app.
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    /**
     * kind is accepted but neither stored nor read.
     */
    public ShareAppClickListener(ChatFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the button is tapped.
        OnlineStatusChecker.shareApp(fragment.requireActivity());
    }
}
