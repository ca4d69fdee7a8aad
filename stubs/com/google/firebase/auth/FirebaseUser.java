// Stand-in for Firebase Auth's FirebaseUser: the signed-in user, known by its uid. reauthenticate
// succeeds with a credential for the same e-mail; delete() signs the user out of the stand-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Unlike Firebase Auth, where delete() removes the account on the server, delete() here only
 * clears the stored uid, and reauthenticate just compares the e-mail's derived uid locally.
 */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @NonNull
    public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        final String email = credential.email();
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseAuth.post(new Runnable() {
            @Override
            public void run() {
                if (email != null && FirebaseAuth.uidFor(email).equals(uid)) {
                    source.setResult(null);
                } else {
                    source.setException(new IllegalArgumentException("The supplied credentials do not correspond to the previously signed in user."));
                }
            }
        });
        return source.getTask();
    }

    @NonNull
    public Task<Void> delete() {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseAuth.post(new Runnable() {
            @Override
            public void run() {
                auth.forget(uid);
                source.setResult(null);
            }
        });
        return source.getTask();
    }
}
