package app.chat;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import da.l_2;
import da.n_2;
import da.p_2;

import ia.q0_2;

import java.util.Objects;

import models.User;

import utils.OnlineStatusChecker;

/**
 * Swipe-to-refresh handler that reloads the chat list straight into the fragment's fields.
 */
public final class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatFragment chatFragment;

    public ChatRefreshListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onRefresh() {
        // Uses chatFragment.userId and database, so onCreateView must already have run.
        n_2 ds = chatFragment.database.b().d("all_users")
                .d("Users")
                .d(chatFragment.userId)
                .d("user_friends");
        p_2 postListener = new p_2() {
            @Override
            public final void b(da.a_2 snapshot) {
                // Same rebuild as in ChatFragment: onlineUsers gets every friend, users only the
                // "unblocked" ones. Keep the two copies in step.
                chatFragment.users.clear();
                OnlineStatusChecker.onlineUsers.clear();
                for (da.a_2 ds : snapshot.a()) {
                    User users1 = ds.c(User.class);
                    if (users1 != null) {
                        OnlineStatusChecker.onlineUsers.add(users1.c);
                        if (Objects.equals(users1.e, "unblocked")) {
                            chatFragment.users.add(users1);
                        }
                    }
                }
                chatFragment.adapter.notifyDataSetChanged();
                if (chatFragment.users.size() == 0) {
                    chatFragment.progressDialog.dismiss();
                    ((RelativeLayout) chatFragment.binding.relativeNoFriends).setVisibility(View.VISIBLE);
                    ((RecyclerView) chatFragment.binding.recyclerChat).setVisibility(View.GONE);
                } else {
                    ((RelativeLayout) chatFragment.binding.relativeNoFriends).setVisibility(View.GONE);
                    ((RecyclerView) chatFragment.binding.recyclerChat).setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        chatFragment.progressDialog.dismiss();
                    }
                }, 2000L);
            }

            @Override
            public final void a(da.b_2 databaseError) {
                chatFragment.progressDialog.dismiss();
            }
        };
        // register the wrapped listener on the query
        ds.a(new q0_2(ds.a, new l_2(ds, postListener), ds.c()));
        ((SwipeRefreshLayout) chatFragment.binding.refreshLayoutChat).setRefreshing(false);
    }
}
