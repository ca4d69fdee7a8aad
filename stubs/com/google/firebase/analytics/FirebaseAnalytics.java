// Stand-in for Firebase Analytics: logEvent writes the event and its parameters to android.util.Log
// (tag "FirebaseAnalytics"); nothing is sent anywhere. It declares no getString/putString members,
// so that Kotlin `.apply { logEvent(getString(..), ..) }` blocks keep calling the Activity's getString.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        StringBuilder sb = new StringBuilder("event ").append(name);
        if (params != null && !params.isEmpty()) {
            sb.append(" {");
            String sep = "";
            for (String key : params.keySet()) {
                @SuppressWarnings("deprecation")
                Object value = params.get(key);
                sb.append(sep).append(key).append('=').append(value);
                sep = ", ";
            }
            sb.append('}');
        }
        Log.i(TAG, sb.toString());
    }
}
