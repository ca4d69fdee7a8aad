// Replacement for Cloud Firestore, an in-memory store: FirebaseFirestore is the entry point. One
// process-wide DocumentStore plays the server, so data outlives activities (not the process).
// Writes are applied at once, in call order; every Task completes later on the main looper, as with
// the real client, and listeners then run on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final DocumentStore store = new DocumentStore();

    private FirebaseFirestore() {}

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        String path = Paths.normalize(collectionPath);
        if (Paths.segments(path) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath + " has " + Paths.segments(path));
        }
        return new CollectionReference(this, path);
    }

    // ---------------------------------------------------------------- tasks completed on the main looper

    static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    static <T> Task<T> succeedLater(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

    static <T> Task<T> failLater(final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                source.setException(error);
            }
        });
        return source.getTask();
    }
}
