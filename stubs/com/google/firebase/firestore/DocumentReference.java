// Replacement for Cloud Firestore's DocumentReference, part of the in-memory store: get, set
// (replaces the document), update (named fields of an existing document; a missing document fails
// the Task) and delete, each applied to the store at once and completed on the main looper.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    String collectionPath() {
        return Paths.parent(path);
    }

    @NonNull
    public String getId() {
        return Paths.lastSegment(path);
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields = firestore.store.read(collectionPath(), getId());
        return FirebaseFirestore.succeedLater(new DocumentSnapshot(getId(), fields));
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        firestore.store.set(collectionPath(), getId(), ValueCodec.encodeDocument(data));
        return FirebaseFirestore.succeedLater(null);
    }

    @NonNull
    public Task<Void> update(@NonNull String field, @Nullable Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        if (moreFieldsAndValues != null) {
            if (moreFieldsAndValues.length % 2 != 0) {
                throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
            }
            for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
                Object name = moreFieldsAndValues[i];
                if (!(name instanceof String)) {
                    throw new IllegalArgumentException("Excepted field name at argument position " + (i + 3)
                            + " but got " + name + " in call to update. The arguments to update should alternate between field names and values");
                }
                fields.put((String) name, moreFieldsAndValues[i + 1]);
            }
        }
        return update(fields);
    }

    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        Map<String, Object> encoded = ValueCodec.encodeDocument(data);
        if (!firestore.store.update(collectionPath(), getId(), encoded)) {
            // Real Firestore fails this Task with a FirebaseFirestoreException whose code is
            // NOT_FOUND; this stub gives a plain Exception that carries NOT_FOUND only in its
            // message text.
            return FirebaseFirestore.failLater(new Exception("NOT_FOUND: No document to update: " + path));
        }
        return FirebaseFirestore.succeedLater(null);
    }

    @NonNull
    public Task<Void> delete() {
        firestore.store.delete(collectionPath(), getId());
        return FirebaseFirestore.succeedLater(null);
    }
}
