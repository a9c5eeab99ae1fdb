// Stand-in for Firebase Authentication (a sign-in service, not served), under the names the app calls it by.
// Accounts live in memory; nothing is pre-filled. Email accounts are created with a password; a Google id
// token (a JWT whose payload names sub, email, name and picture) signs in the account it names, created on
// first use. Verification and reset mails are recorded, not sent. Results come as play-services Tasks.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import credential.GoogleCredential;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user, or null. */
    public FirebaseUser currentUser;
    /** The auth state listeners, each told through the listener executor of every sign-in and sign-out. */
    private final List<AuthStateListener> authStateListeners = new ArrayList<>();
    private final Executor listenerExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    /** Addresses that were sent a verification mail and a password reset mail, in order. */
    public final List<String> verificationMails = new ArrayList<>();
    public final List<String> resetMails = new ArrayList<>();

    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> googleUsers = new HashMap<>();

    /** Told of each change of the signed-in user. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** Adds the listener and tells it of the current user. */
    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        listenerExecutor.execute(new AuthStateNotifier(this, listener));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** The uid of the signed-in user, or null. */
    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (usersByEmail.containsKey(email)) {
            return Tasks.forException(new Exception("Email already registered"));
        }
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString(), null, email, null);
        usersByEmail.put(email, user);
        passwords.put(email, password);
        return signIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!usersByEmail.containsKey(email)) {
            return Tasks.forException(new Exception("No account for this email"));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new Exception("Wrong password"));
        }
        return signIn(usersByEmail.get(email));
    }

    /** Signs in with a Google id token. */
    public Task<AuthResult> signInWithCredential(GoogleCredential credential) {
        JSONObject claims;
        try {
            String[] parts = credential.idToken.split("\\.");
            claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE)));
        } catch (RuntimeException | JSONException e) {
            return Tasks.forException(new Exception("Invalid Google token"));
        }
        String sub = claims.optString("sub");
        FirebaseUser user = googleUsers.get(sub);
        if (user == null) {
            String picture = claims.optString("picture", null);
            user = new FirebaseUser(this, UUID.randomUUID().toString(), claims.optString("name", null),
                    claims.optString("email", null), picture == null ? null : Uri.parse(picture));
            googleUsers.put(sub, user);
        }
        return signIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!usersByEmail.containsKey(email)) {
            return Tasks.forException(new Exception("No account for this email"));
        }
        resetMails.add(email);
        return Tasks.forResult(null);
    }

    /** Signs out. */
    public void signOut() {
        changeUser(null);
    }

    /** Removes the user's account; signs it out when it is the signed-in one. */
    public void delete(FirebaseUser user) {
        usersByEmail.values().remove(user);
        googleUsers.values().remove(user);
        if (user == currentUser) changeUser(null);
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        changeUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    private void changeUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(authStateListeners)) listenerExecutor.execute(new com.google.firebase.auth.AuthStateNotifier(this, listener));
    }
}
