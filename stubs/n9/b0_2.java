// Part of the auth stand-in (see com.google.firebase.auth.FirebaseAuth): a change of the user's profile.
package n9;

public final class b0_2 {
    public final String displayName;
    public final boolean removeDisplayName;

    public b0_2(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.removeDisplayName = removeDisplayName;
    }
}
