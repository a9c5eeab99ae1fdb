// Part of the auth stand-in (see com.google.firebase.auth.FirebaseAuth): a change of the user's profile.
package com.google.firebase.auth;

public final class UserProfileChangeRequest {
    public final String displayName;
    public final boolean removeDisplayName;

    public UserProfileChangeRequest(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.removeDisplayName = removeDisplayName;
    }
}
