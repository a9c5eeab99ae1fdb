// Part of the auth stand-in (see FirebaseAuth): tells one state listener of the current user.
package com.google.firebase.auth;

public final class a_2 implements Runnable {
    private final FirebaseAuth auth;
    private final FirebaseAuth.a_2 listener;

    public a_2(FirebaseAuth auth, FirebaseAuth.a_2 listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.j(auth);
    }
}
