// Part of the auth stand-in (see com.google.firebase.auth.FirebaseAuth): the result of a sign-in.
package com.google.firebase.auth;

public final class AuthResult {
    private final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    /** The signed-in user. */
    public FirebaseUser getUser() {
        return user;
    }
}
