// Stand-in for Firebase Auth's AuthCredential: carries the e-mail read from a stand-in Google ID
// token ("standin." + URL-safe Base64 of the e-mail, as made by the Google Sign-In stand-in), or
// null when the token is missing or not such a token.
package com.google.firebase.auth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AuthCredential {
    private static final String TOKEN_PREFIX = "standin.";

    private final String email;

    AuthCredential(String idToken) {
        this.email = emailOf(idToken);
    }

    String email() {
        return email;
    }

    private static String emailOf(String idToken) {
        if (idToken == null || !idToken.startsWith(TOKEN_PREFIX)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(idToken.substring(TOKEN_PREFIX.length()),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            String email = new String(bytes, StandardCharsets.UTF_8).trim();
            return email.isEmpty() ? null : email;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
