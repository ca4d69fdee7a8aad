// Stand-in for Google Sign-In's GoogleSignInClient: the sign-in intent starts SignInStandInActivity
// (declare it in the app manifest); signOut forgets the remembered account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {
    private final Context context;

    /**
     * The options are ignored; only a context is kept, the application one when there is one.
     */
    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
    }

    @NonNull
    public Intent getSignInIntent() {
        return new Intent(context, SignInStandInActivity.class);
    }

    @NonNull
    public Task<Void> signOut() {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE)
                        .edit().remove(GoogleSignIn.KEY_EMAIL).commit();
                source.setResult(null);
            }
        });
        return source.getTask();
    }
}
