// Part of the auth stand-in (see com.google.firebase.auth.FirebaseAuth): a Google id token to sign in with.
package credential;

public final class GoogleCredential {
    public final String idToken;

    public GoogleCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
