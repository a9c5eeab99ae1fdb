/*
 * Reloads the chat list when the user swipes to refresh. onRefresh builds the user_friends path
 * from the fragment's userId and database and reads it once. Its callback rebuilds the fragment's
 * users list and the shared friendEmails list, switches between the list and the empty-state
 * layout, and closes the progress dialog, just as the fragment's live listener does. The
 * refreshing indicator is turned off right after the read is requested, not when the data arrives.
 */
package app.chat;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import da.DatabaseReference;
import da.ValueEventListener;


import java.util.Objects;

import models.User;

import utils.OnlineStatusChecker;

public final class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The fragment whose fields this listener reads and writes; its view must still exist when the
     * callback runs.
     */
    public final ChatFragment chatFragment;

    public ChatRefreshListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onRefresh() {
        // Uses chatFragment.userId and database, so onCreateView must already have run.
        DatabaseReference friendsNode = chatFragment.database.getReference().child("all_users")
                .child("Users")
                .child(chatFragment.userId)
                .child("user_friends");
        // A single-read listener, so it runs for one delivery and is not stored for removal.
        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public final void onDataChange(da.DataSnapshot snapshot) {
                // Same rebuild as in ChatFragment: friendEmails gets every friend, users only the
                // "unblocked" ones. Keep the two copies in step.
                chatFragment.users.clear();
                OnlineStatusChecker.friendEmails.clear();
                for (da.DataSnapshot ds : snapshot.getChildren()) {
                    User friend = ds.getValue(User.class);
                    if (friend != null) {
                        OnlineStatusChecker.friendEmails.add(friend.mail);
                        if (Objects.equals(friend.statusBlocked, "unblocked")) {
                            chatFragment.users.add(friend);
                        }
                    }
                }
                chatFragment.adapter.notifyDataSetChanged();
                // Same rule as the live listener: with no unblocked friends, the dialog closes at
                // once and the empty-state layout shows.
                if (chatFragment.users.size() == 0) {
                    chatFragment.progressDialog.dismiss();
                    ((RelativeLayout) chatFragment.binding.relativeNoFriends).setVisibility(View.VISIBLE);
                    ((RecyclerView) chatFragment.binding.recyclerChat).setVisibility(View.GONE);
                } else {
                    ((RelativeLayout) chatFragment.binding.relativeNoFriends).setVisibility(View.GONE);
                    ((RecyclerView) chatFragment.binding.recyclerChat).setVisibility(View.VISIBLE);
                }
                // The delayed dismiss also runs after a non-empty result, closing the dialog 2000
                // ms later if it is still open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        chatFragment.progressDialog.dismiss();
                    }
                }, 2000L);
            }

            @Override
            public final void onCancelled(da.DatabaseError databaseError) {
                // A failed read only closes the dialog; the list keeps its earlier contents.
                chatFragment.progressDialog.dismiss();
            }
        };
        // register the wrapped listener on the query
        friendsNode.addListenerForSingleValueEvent(postListener);
        ((SwipeRefreshLayout) chatFragment.binding.refreshLayoutChat).setRefreshing(false);
    }
}
