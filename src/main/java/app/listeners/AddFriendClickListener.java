/*
 * Handles the add-friend button on the search screen. It shows the add-friend dialog, fills the
 * activity's myRecord from the signed-in Firebase user, and hands the database writes to a
 * FriendRequestTask on a background thread. The friend's side comes from friendRecord, which a
 * matched search must already have set, because the task reads its userId.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.evdelia.messenger.chat.messaging.SearchActivity;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import models.User;

public final class AddFriendClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public AddFriendClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity a = activity;
        // The add-friend dialog stays up until FriendRequestTask dismisses it after navigation is
        // scheduled; without a signed-in user it closes before the error toast.
        a.addFriendDialog.show();

        // The signed-in user's id. FriendRequestTask receives it as friendId, so each user's
        // friend list is keyed by this id or by friendRecord.userId.
        String currentId = a.auth.getUid();

        FirebaseUser user = a.auth.currentUser;
        if (user != null) {
            // A fresh record on each click, so no field from an earlier click survives. profilePic
            // stays unset when the account has no photo.
            a.myRecord = new User();
            if (user.getPhotoUrl() != null) {
                FirebaseUser current = a.auth.currentUser;
                Objects.requireNonNull(current);
                a.myRecord.profilePic = current.getPhotoUrl().toString();
            }
            a.myRecord.userId = a.auth.getUid();
            a.myRecord.mail = a.auth.currentUser.getEmail();
            a.myRecord.userName = a.auth.currentUser.getDisplayName();
            // Each new friend entry starts as unblocked.
            a.myRecord.statusBlocked = "unblocked";

            // Each click gets its own single-thread executor. Calling shutdown right after execute
            // lets the queued task finish and then releases the thread.
            ExecutorService pool = Executors.newSingleThreadExecutor();
            pool.execute(new FriendRequestTask(a, currentId));
            pool.shutdown();
        } else {
            a.addFriendDialog.dismiss();
            Toast.makeText(a, "Some Error Occurred. Please Logout, restart app and Try again", Toast.LENGTH_SHORT).show();
        }
    }
}
