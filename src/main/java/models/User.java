package models;

import com.google.firebase.database.PropertyName;

/**
 * A user's record, as saved under all_users/Users and, for each friend, under user_friends. The
 * PropertyName keys are the ones the database keeps.
 */
public class User {
    @PropertyName("profilePic")
    public String profilePic;
    @PropertyName("userName")
    public String userName;
    @PropertyName("mail")
    public String mail;
    @PropertyName("userId")
    public String userId;
    // "blocked" or "unblocked" in a friend list
    @PropertyName("statusBlocked")
    public String statusBlocked;

    public User() {
    }

    public User(String email, String name, String id) {
        mail = email;
        userName = name;
        userId = id;
    }
}
