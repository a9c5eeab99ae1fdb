// Part of the auth stand-in (see FirebaseAuth): tells one state listener of the current user.
package com.google.firebase.auth;

final class AuthStateNotifier implements Runnable {
    private final FirebaseAuth auth;
    private final FirebaseAuth.AuthStateListener listener;

    AuthStateNotifier(FirebaseAuth auth, FirebaseAuth.AuthStateListener listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAuthStateChanged(auth);
    }
}
