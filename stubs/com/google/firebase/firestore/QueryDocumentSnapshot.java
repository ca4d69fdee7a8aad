// Replacement for Cloud Firestore's QueryDocumentSnapshot, part of the in-memory store: a document
// that a query returned, so it always exists and toObject never gives null.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> fields) {
        super(id, fields);
    }

    @NonNull
    @Override
    public <T> T toObject(@NonNull Class<T> valueType) {
        T result = super.toObject(valueType);
        if (result == null) {
            throw new IllegalStateException("Object in a QueryDocumentSnapshot should be non-null");
        }
        return result;
    }
}
