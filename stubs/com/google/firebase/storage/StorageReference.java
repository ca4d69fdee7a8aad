// Replacement for Firebase Storage's StorageReference (files kept in the app): a slash-separated
// path under the storage folder; putFile uploads into it, downloadUrl gives its file:// Uri.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    File file() {
        return new File(storage.root(), path);
    }

    FirebaseStorage storage() {
        return storage;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (segment.equals(".") || segment.equals("..")) {
                throw new IllegalArgumentException("Invalid path segment '" + segment + "' in " + pathString);
            }
            if (sb.length() > 0) sb.append('/');
            sb.append(segment);
        }
        return new StorageReference(storage, sb.toString());
    }

    @NonNull
    public UploadTask putFile(@NonNull Uri uri) {
        UploadTask task = new UploadTask(this, uri);
        task.start();
        return task;
    }

    @NonNull
    public Task<Uri> getDownloadUrl() {
        final TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        final File file = file();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!path.isEmpty() && file.isFile()) {
                    source.setResult(Uri.fromFile(file));
                } else {
                    // A missing object fails here with FileNotFoundException, whereas Firebase
                    // Storage fails with a StorageException whose code is ERROR_OBJECT_NOT_FOUND.
                    source.setException(new FileNotFoundException("Object does not exist at location: " + path));
                }
            }
        });
        return source.getTask();
    }
}
