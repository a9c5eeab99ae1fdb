package chatui;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Objects;

import database.DatabaseClient;
import database.DatabaseNode;
import database.DbError;

import models.User;

import tasks.CompletionListener;
import tasks.PendingTask;

public final class UnblockMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final BlockedUsersAdapter adapter;
    public final User user;

    public UnblockMenuItemListener(BlockedUsersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only the statusBlocked field of this user's entry under the current user's user_friends
        // is changed; other fields stay as they are.
        if (item.getItemId() == R.id.unBlockUserPop) {
            HashMap<String, Object> status = new HashMap<>();
            status.put("statusBlocked", "unblocked");
            DatabaseNode usersNode = DatabaseClient.getInstance().getRoot().child("all_users").child("Users");
            String uid = FirebaseAuth.getInstance().c();
            // A null value throws here rather than becoming part of a database path.
            Objects.requireNonNull(uid);
            usersNode.child(uid).child("user_friends").child(user.userId).update(status).addCompletionListener(new CompletionListener<Void>() {

                @Override
                public void onComplete(PendingTask<Void> task) {
                    // The toast is shown whenever the update completes; the task's outcome is not
                    // read.
                    Toast.makeText(UnblockMenuItemListener.this.adapter.context, "User Unblocked", Toast.LENGTH_SHORT).show();
                }
            });
            // Only this branch reports the click as handled. Every other item, delete included,
            // returns false.
            return true;
        } else if (item.getItemId() == R.id.deleteUserPop) {
            String senderRoom = FirebaseAuth.getInstance().c();
            Objects.requireNonNull(senderRoom);
            // The chat key is the first id with the other user's id appended, so "abc" and "xyz"
            // give "abcxyz".
            String recieverRoom = senderRoom + user.userId;
            DatabaseClient.getInstance().getRoot().child("chats").child(senderRoom).child(recieverRoom).remove(new DatabaseNode.CompletionCallback() {

                @Override
                public void onComplete(DbError databaseError) {
                    Toast.makeText(UnblockMenuItemListener.this.adapter.context, "Chat Deleted", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }
}
