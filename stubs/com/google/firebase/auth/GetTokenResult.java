// Part of the auth stand-in (see com.google.firebase.auth.FirebaseAuth): a refreshed id token; the app reads nothing from it.
package com.google.firebase.auth;

public final class GetTokenResult {
}
