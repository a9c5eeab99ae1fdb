// Part of the auth stand-in (see com.google.firebase.auth.FirebaseAuth): the result of a sign-in.
package n9;

public final class d_2 {
    private final q user;

    public d_2(q user) {
        this.user = user;
    }

    /** The signed-in user. */
    public q F() {
        return user;
    }
}
