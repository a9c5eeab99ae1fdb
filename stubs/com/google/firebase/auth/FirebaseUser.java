// Part of the auth stand-in (see com.google.firebase.auth.FirebaseAuth): the signed-in user.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private String name;
    private final String email;
    private final Uri photo;

    public FirebaseUser(FirebaseAuth auth, String uid, String name, String email, Uri photo) {
        this.auth = auth;
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.photo = photo;
    }

    /** The uid. */
    public String getUid() {
        return uid;
    }

    /** The display name. */
    public String getDisplayName() {
        return name;
    }

    /** The email address. */
    public String getEmail() {
        return email;
    }

    /** The photo address, or null. */
    public Uri getPhotoUrl() {
        return photo;
    }

    /** A fresh id token. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Ignores forceRefresh and carries no token, unlike Firebase's token result.
        return Tasks.forResult(new GetTokenResult());
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // Ignores photo changes, unlike Firebase, which also updates the photo URL.
        if (request.removeDisplayName) name = null;
        else if (request.displayName != null) name = request.displayName;
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification() {
        auth.verificationMails.add(email);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        auth.delete(this);
        return Tasks.forResult(null);
    }
}
