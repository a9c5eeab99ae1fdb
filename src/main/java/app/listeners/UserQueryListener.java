/*
 * Single-shot database listener for the user search. Either callback sets searchAnswered, so
 * UserSearchTask stops waiting. onDataChange looks for the first Users child whose mail equals
 * searchEmail. It copies that user into friendRecord and into the photo, name and email fields the
 * result card shows. With no match those fields stay unchanged, so friendEmail remains null.
 */
package app.listeners;

import com.evdelia.messenger.chat.messaging.SearchActivity;

import java.util.Iterator;
import java.util.Objects;

import models.User;

public final class UserQueryListener implements da.ValueEventListener {
    public final SearchActivity activity;

    public UserQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelled(da.DatabaseError error) {
        // A cancelled query still counts as answered. friendEmail stays null, so the screen
        // reports that no user was found.
        activity.searchAnswered = true;
    }

    @Override
    public final void onDataChange(da.DataSnapshot snapshot) {
        activity.searchAnswered = true;
        // An empty Users node ends the search with no match.
        if (snapshot.getValue() == null) return;

        // Stops at the first child whose email matches the searched one
        boolean matched = false;
        Iterator<da.DataSnapshot> it = snapshot.getChildren().iterator();
        while (it.hasNext() && !matched) {
            da.DataSnapshot next = it.next();

            User parsedUser = next.getValue(User.class);
            // A child that cannot be read as a User gets a null email. It never matches, because
            // searchEmail was checked to be non-empty.
            String email = parsedUser != null ? parsedUser.mail : null;
            if (Objects.equals(email, activity.searchEmail)) {
                activity.friendRecord = new User();
                User record = activity.friendRecord;
                // The friend's id is the child node's key, not a field of the stored value.
                record.userId = next.getKey();
                record.userName = parsedUser.userName;
                record.profilePic = parsedUser.profilePic;
                record.mail = parsedUser.mail;
                // The new friend entry starts as unblocked.
                record.statusBlocked = "unblocked";

                SearchActivity self = activity;
                self.photoUrl = parsedUser.profilePic;
                self.friendName = parsedUser.userName;
                self.friendEmail = parsedUser.mail;

                matched = true;
            }
        }
    }
}
