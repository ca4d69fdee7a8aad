// Stand-in for Firebase Auth's GoogleAuthProvider: turns a Google ID token from the sign-in
// stand-in into a credential for FirebaseAuth.signInWithCredential. The access token is not used.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {}

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential(idToken);
    }
}
