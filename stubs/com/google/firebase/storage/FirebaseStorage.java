// Replacement for Firebase Storage, files kept in the app: objects live under
// <filesDir>/firebase-storage/<path>, uploads copy the source there in chunks on the main looper
// (with progress), and download URLs are file:// Uris of those files.
package com.google.firebase.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.AppContext;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {}

    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The app's context, looked up on each use (nothing is kept that outlives the Application). */
    Context context() {
        return AppContext.get();
    }

    File root() {
        return new File(context().getFilesDir(), "firebase-storage");
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
