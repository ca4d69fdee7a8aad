// Stand-in for Google Sign-In's GoogleSignInAccount: the e-mail typed into SignInStandInActivity,
// and an ID token made from it ("standin." + URL-safe Base64 of the e-mail) that the Firebase Auth
// stand-in reads back.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getIdToken() {
        return "standin." + Base64.encodeToString(email.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
