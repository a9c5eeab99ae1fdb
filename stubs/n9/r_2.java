// Part of the auth stand-in (see com.google.firebase.auth.FirebaseAuth): an id token of the user.
package n9;

public final class r_2 {
}
