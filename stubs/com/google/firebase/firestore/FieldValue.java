// Replacement for Cloud Firestore's FieldValue, part of the in-memory store: sentinels that a write
// resolves when it is applied (serverTimestamp becomes a java.util.Date; increment adds to the stored
// number, or sets the value when the field is missing or not a number).
package com.google.firebase.firestore;

import java.util.Date;

public final class FieldValue {
    private final Long increment;

    private FieldValue(Long increment) {
        this.increment = increment;
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    /** The value this sentinel stands for, given the value currently stored at its place. */
    Object resolve(Object current) {
        if (increment == null) {
            return new Date();
        }
        if (current instanceof Long) {
            return (Long) current + increment;
        }
        if (current instanceof Double) {
            return (Double) current + increment;
        }
        return increment;
    }
}
