package app.listeners;

import android.content.Intent;
import android.os.Handler;

import com.evdelia.messenger.chat.messaging.MainActivity;
import com.evdelia.messenger.chat.messaging.SearchActivity;

/**
 * Writes the friendship both ways in the main and backup trees, then returns to MainActivity after
 * 1.5 s.
 */
public final class FriendRequestTask implements Runnable {
    public final SearchActivity activity;
    public final String friendId;

    public FriendRequestTask(SearchActivity activity, String friendId) {
        this.activity = activity;
        this.friendId = friendId;
    }

    @Override
    public final void run() {
        SearchActivity a = activity;
        // friendId is the id UnblockUserListener passes, the same value as myRecord.d. Each friend
        // list is keyed by the other user's id.
        a.database.b().d("all_users").d("Users").d(friendId).d("user_friends").d(a.friendRecord.d).h(a.friendRecord);
        a.database.b().d("all_users").d("Users").d(a.friendRecord.d).d("user_friends").d(friendId).h(a.myRecord);
        a.database.b().d("all_users_backup").d("Users_backup").d(friendId).d("user_friends_backup").d(a.friendRecord.d).h(a.friendRecord);
        a.database.b().d("all_users_backup").d("Users_backup").d(a.friendRecord.d).d("user_friends_backup").d(friendId).h(a.myRecord);

        // The writes are issued without waiting for them to complete. The delay and navigation run
        // on the main thread.
        a.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        activity.unblockDialog.dismiss();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }
                }, 1500L);
            }
        });
    }
}
