/*
 * Handles the two actions of a chat row's popup menu, both applied to the signed-in user's own
 * data. Block merges statusBlocked="blocked" into that user's friend entry for the row's user.
 * Delete removes the chat between the two, keyed by both ids. Each action reports its outcome in a
 * toast through the adapter's Context.
 */
package chatui;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Objects;

import da.FirebaseDatabase;

import models.User;

/**
 * Handles the block popup of a chat row: blocking marks the friend "blocked" in the signed-in user's
 * friend list; deleting removes the chat.
 */
public final class BlockMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final UsersAdapter adapter;
    public final User user;

    public BlockMenuItemListener(UsersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // requireNonNull throws before any write if no user is signed in.
        String uid = FirebaseAuth.getInstance().getUid();
        Objects.requireNonNull(uid);
        // Returning true for the two known items marks the click as handled. Any other item falls
        // through to false.
        if (item.getItemId() == R.id.blockUserPop) {
            HashMap<String, Object> status = new HashMap<>();
            status.put("statusBlocked", "blocked");
            // updateChildren merges only the statusBlocked key, so the friend's other fields under
            // user_friends/<friendId> stay unchanged. Only the signed-in user's side is written;
            // the friend's own list is not touched.
            FirebaseDatabase.getInstance().getReference().child("all_users").child("Users").child(uid).child("user_friends").child(user.userId).updateChildren(status)
                    .addOnCompleteListener(task -> Toast.makeText(adapter.context,
                            task.isSuccessful() ? "User Blocked" : task.getException().getMessage(), Toast.LENGTH_SHORT).show());
            return true;
        } else if (item.getItemId() == R.id.deleteUserPop) {
            // The key uid + user.userId matches the chat path that UsersAdapter reads and
            // ChatDetailActivity listens to. For example, uid "a1" and friend "b2" give
            // chats/a1/a1b2. Only this user's copy is removed.
            FirebaseDatabase.getInstance().getReference().child("chats").child(uid).child(uid + user.userId)
                    .removeValue(error -> Toast.makeText(adapter.context,
                            error == null ? "Chat Deleted" : error.message, Toast.LENGTH_SHORT).show());
            return true;
        }
        return false;
    }
}
