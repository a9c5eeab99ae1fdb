/*
 * Background task that records a new friendship in both directions and then returns to the main
 * screen. Each user's friend list gets the other user's record in the main tree and again in the
 * backup tree. 1.5 s later, on the UI thread, the add-friend dialog is closed and MainActivity
 * replaces the search screen.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;

import com.evdelia.messenger.chat.messaging.MainActivity;
import com.evdelia.messenger.chat.messaging.SearchActivity;

public final class FriendRequestTask implements Runnable {
    public final SearchActivity activity;
    public final String friendId;

    public FriendRequestTask(SearchActivity activity, String friendId) {
        this.activity = activity;
        this.friendId = friendId;
    }

    @Override
    public final void run() {
        // friendId is the id AddFriendClickListener passes, the same value as myRecord.userId. Each friend
        // list is keyed by the other user's id.
        activity.database.getReference().child("all_users").child("Users").child(friendId).child("user_friends").child(activity.friendRecord.userId).setValue(activity.friendRecord);
        activity.database.getReference().child("all_users").child("Users").child(activity.friendRecord.userId).child("user_friends").child(friendId).setValue(activity.myRecord);
        activity.database.getReference().child("all_users_backup").child("Users_backup").child(friendId).child("user_friends_backup").child(activity.friendRecord.userId).setValue(activity.friendRecord);
        activity.database.getReference().child("all_users_backup").child("Users_backup").child(activity.friendRecord.userId).child("user_friends_backup").child(friendId).setValue(activity.myRecord);

        // The Handler is created inside runOnUiThread so it binds to the main looper. Creating a
        // Handler with no arguments on this worker thread, which has no looper, would throw.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        activity.addFriendDialog.dismiss();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        // finish removes the search screen, so pressing Back in MainActivity does
                        // not return to it.
                        activity.finish();
                    }
                }, 1500L);
            }
        });
    }
}
