// Replacement for Cloud Firestore's DocumentSnapshot, part of the in-memory store: a copy of one
// document's fields taken when it was read; toObject maps them onto a class the way Firestore maps
// Java beans and Kotlin data classes (see ValueCodec).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    Object field(String fieldPath) {
        return fields == null ? null : Paths.get(fields, fieldPath);
    }

    public boolean exists() {
        return fields != null;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return fields == null ? null : ValueCodec.decode(fields, valueType);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Object v = field(field);
        if (v == null) return null;
        if (v instanceof Number) return ((Number) v).longValue();
        throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
    }

    @Nullable
    public Boolean getBoolean(@NonNull String field) {
        Object v = field(field);
        if (v == null) return null;
        if (v instanceof Boolean) return (Boolean) v;
        throw new RuntimeException("Field '" + field + "' is not a java.lang.Boolean");
    }
}
