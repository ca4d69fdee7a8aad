// Replacement for Cloud Firestore's CollectionReference, part of the in-memory store: a collection
// is a Query over all its documents; add() stores a new document under a generated 20-character id,
// and document() without a path names such a new document.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        String path = collectionPath + "/" + Paths.normalize(documentPath);
        if (Paths.segments(path) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + path + " has " + Paths.segments(path));
        }
        return new DocumentReference(firestore, path);
    }

    /** A reference to a new document under a generated id, as add() would give it. */
    @NonNull
    public DocumentReference document() {
        return new DocumentReference(firestore, collectionPath + "/" + DocumentStore.newId());
    }

    @NonNull
    public Task<DocumentReference> add(@NonNull Object data) {
        DocumentReference ref = new DocumentReference(firestore, collectionPath + "/" + DocumentStore.newId());
        firestore.store.set(ref.collectionPath(), ref.getId(), ValueCodec.encodeDocument(data));
        return FirebaseFirestore.succeedLater(ref);
    }
}
