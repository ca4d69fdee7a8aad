// Stand-in for Firebase Auth: signing in with a Google credential from the sign-in stand-in makes a
// FirebaseUser whose uid is derived from the e-mail (a name-based UUID, 32 hex digits), so the same
// e-mail always gives the same uid. The user is remembered in the SharedPreferences file
// "stub_firebase_auth" until FirebaseUser.delete(). Tasks complete on the main looper.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.AppContext;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {
    private static final String PREFS = "stub_firebase_auth";
    private static final String KEY_UID = "uid";
    private static FirebaseAuth instance;

    private FirebaseAuth() {}

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Looked up on each use, so nothing is kept that outlives the Application. */
    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        String uid = prefs().getString(KEY_UID, null);
        return uid == null ? null : new FirebaseUser(this, uid);
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        final String email = credential.email();
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        post(new Runnable() {
            @Override
            public void run() {
                if (email == null) {
                    source.setException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
                    return;
                }
                String uid = uidFor(email);
                prefs().edit().putString(KEY_UID, uid).commit();
                source.setResult(new AuthResult(new FirebaseUser(FirebaseAuth.this, uid)));
            }
        });
        return source.getTask();
    }

    /** Forgets the signed-in user if it is the given one. */
    void forget(String uid) {
        if (uid.equals(prefs().getString(KEY_UID, null))) {
            prefs().edit().remove(KEY_UID).commit();
        }
    }

    static String uidFor(String email) {
        byte[] name = ("firebase-auth-stand-in:" + email.trim().toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8);
        return UUID.nameUUIDFromBytes(name).toString().replace("-", "");
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
