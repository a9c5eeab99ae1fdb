package chatui;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Objects;

import da.b_2;
import da.h_2;
import da.n_2;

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
        // Only the statusBlocked field of this user's entry under the current user's user_friends
        // is changed; other fields stay as they are.
        if (item.getItemId() == R.id.unBlockUserPop) {
            HashMap<String, Object> status = new HashMap<>();
            status.put("statusBlocked", "unblocked");
            n_2 usersNode = h_2.a().b().d("all_users").d("Users");
            String uid = FirebaseAuth.getInstance().c();
            // A null value throws here rather than becoming part of a database path.
            Objects.requireNonNull(uid);
            usersNode.d(uid).d("user_friends").d(user.d).update(status).addOnCompleteListener(new OnCompleteListener<Void>() {

                @Override
                public void onComplete(Task<Void> task) {
                    // A failed update shows its error instead.
                    Toast.makeText(UnblockMenuItemListener.this.adapter.context,
                            task.isSuccessful() ? "User Unblocked" : task.getException().getMessage(), Toast.LENGTH_SHORT).show();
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
            String recieverRoom = senderRoom + user.d;
            h_2.a().b().d("chats").d(senderRoom).d(recieverRoom).remove(new n_2.CompletionListener() {

                @Override
                public void onComplete(b_2 databaseError) {
                    Toast.makeText(UnblockMenuItemListener.this.adapter.context,
                            databaseError == null ? "Chat Deleted" : databaseError.message, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }
}
