// Replacement for Firebase Dynamic Links, without a server: a "short" link is the domain prefix
// with the deep link in its "link" query parameter (prefix + "?link=" + URL-encoded deep link), and
// getDynamicLink reads that parameter back from the Intent that opened the app. Tasks complete on
// the main looper.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseDynamicLinks {
    static final String LINK_PARAMETER = "link";
    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {}

    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    @NonNull
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** The deep link carried by the Intent's data Uri; the result is null when there is none. */
    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        PendingDynamicLinkData result = null;
        if (data != null && data.isHierarchical()) {
            String link = data.getQueryParameter(LINK_PARAMETER);
            if (link != null && !link.isEmpty()) {
                result = new PendingDynamicLinkData(Uri.parse(link));
            }
        }
        return succeedLater(result);
    }

    static <T> Task<T> succeedLater(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    static <T> Task<T> failLater(final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setException(error);
            }
        });
        return source.getTask();
    }
}
