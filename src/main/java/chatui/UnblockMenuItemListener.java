/*
 * Handles the blocked-user popup. Unblock sets the friendship status to unblocked in the database,
 * and delete removes the stored chat with that user. Both report the outcome in a Toast shown with
 * the adapter's context.
 */
package chatui;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Objects;

import da.DatabaseError;
import da.FirebaseDatabase;
import da.DatabaseReference;

import models.User;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UnblockMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final BlockedUsersAdapter adapter;
    public final User user;

    public UnblockMenuItemListener(BlockedUsersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.unBlockUserPop) {
            // updateChildren merges this map, so only statusBlocked changes under the friend entry
            // and its other fields are kept.
            HashMap<String, Object> status = new HashMap<>();
            status.put("statusBlocked", "unblocked");
            DatabaseReference usersNode = FirebaseDatabase.getInstance().getReference().child("all_users").child("Users");
            String uid = FirebaseAuth.getInstance().getUid();
            // With no signed-in user getUid returns null, and this throws NullPointerException
            // before anything is written.
            Objects.requireNonNull(uid);
            usersNode.child(uid).child("user_friends").child(user.userId).updateChildren(status).addOnCompleteListener(new OnCompleteListener<Void>() {

                @Override
                public void onComplete(Task<Void> task) {
                    // A failed update shows its error instead.
                    Toast.makeText(UnblockMenuItemListener.this.adapter.context,
                            task.isSuccessful() ? "User Unblocked" : task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            // Returning true marks the unblock click as handled.
            return true;
        } else if (item.getItemId() == R.id.deleteUserPop) {
            String senderRoom = FirebaseAuth.getInstance().getUid();
            Objects.requireNonNull(senderRoom);
            // The room key is the current uid followed directly by the other user's id. For
            // example, "a1" and "b2" give "a1b2", which is removed from under chats/a1.
            String receiverRoom = senderRoom + user.userId;
            FirebaseDatabase.getInstance().getReference().child("chats").child(senderRoom).child(receiverRoom).removeValue(new DatabaseReference.CompletionListener() {

                @Override
                public void onComplete(DatabaseError databaseError) {
                    // A null databaseError means the removal succeeded; otherwise the error's
                    // message is shown.
                    Toast.makeText(UnblockMenuItemListener.this.adapter.context,
                            databaseError == null ? "Chat Deleted" : databaseError.message, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }
}
