package models;

import com.google.firebase.database.PropertyName;

/**
 * A user's record, as saved under all_users/Users and, for each friend, under user_friends. The
 * PropertyName keys are the ones the database keeps.
 */
public class User {
    @PropertyName("profilePic")
    public String a;
    @PropertyName("userName")
    public String b;
    @PropertyName("mail")
    public String c;
    @PropertyName("userId")
    public String d;
    // "blocked" or "unblocked" in a friend list
    @PropertyName("statusBlocked")
    public String e;

    public User() {
    }

    public User(String mail, String userName, String userId) {
        c = mail;
        b = userName;
        d = userId;
    }
}
