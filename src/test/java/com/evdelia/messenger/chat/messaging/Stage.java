package com.evdelia.messenger.chat.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.PicassoProvider;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import credential.GoogleCredential;

import da.DataSnapshot;
import da.DatabaseError;
import da.FirebaseDatabase;
import da.DatabaseReference;
import da.ValueEventListener;

import models.User;

import org.robolectric.Robolectric;

/** The stand-ins' state a test prepares (the "server"), and reads of what the app left there. */
final class Stage {
    static void reset() {
        // Android creates the manifest's providers before the app starts; Robolectric leaves them to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().setValue(null);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DatabaseReference ref(String path) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        for (String key : path.split("/")) ref = ref.child(key);
        return ref;
    }

    /** The value under the path, read once as the app reads it. */
    static Object read(String path) {
        DatabaseReference ref = ref(path);
        AtomicReference<Object> value = new AtomicReference<>();
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { value.set(snapshot.getValue()); }
            @Override public void onCancelled(DatabaseError error) {}
        });
        idle();
        return value.get();
    }

    /** Signs in a Google account and returns its uid. */
    static String signIn(String sub, String email, String name) {
        FirebaseAuth.getInstance().signInWithCredential(new GoogleCredential(idToken(sub, email, name), null));
        return FirebaseAuth.getInstance().getUid();
    }

    /** Puts a friend with the status ("blocked" or "unblocked") in the user's friend list. */
    static void friend(String uid, String friendId, String name, String status) {
        User friend = new User(name.toLowerCase() + "@example.com", name, friendId);
        friend.statusBlocked = status;
        ref("all_users/Users/" + uid + "/user_friends/" + friendId).setValue(friend);
    }

    /** A Google id token naming the account, as the sign-in service issues it. */
    static String idToken(String sub, String email, String name) {
        return token("{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\",\"name\":\"" + name
                + "\",\"picture\":\"https://photos.example/" + sub + ".png\"}");
    }

    /** A token carrying the claims (JSON) as given. */
    static String token(String claims) {
        return "eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
    }

    /** The result the Google sign-in picker hands back for the account. */
    static Intent googleResult(String sub, String email, String name) {
        return googleResult(sub, idToken(sub, email, name), email, name);
    }

    /** The result the picker hands back for the account, with the given id token. */
    static Intent googleResult(String sub, String idToken, String email, String name) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa(sub, idToken, email, name, name, null,
                Uri.parse("https://photos.example/" + sub + ".png"), Long.MAX_VALUE / 2000, sub, new HashSet<>());
        return new Intent().putExtra("googleSignInAccount", account);
    }
}
