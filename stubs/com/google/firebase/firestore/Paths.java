// Part of the in-memory replacement for Cloud Firestore: checks and splits slash-separated paths
// ("notes", "notes/<id>", "a/<id>/b") and reads dotted field paths ("a.b") from document data.
package com.google.firebase.firestore;

import java.util.Map;

final class Paths {
    private Paths() {}

    static String normalize(String path) {
        if (path == null) {
            throw new IllegalArgumentException("Provided path must not be null.");
        }
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        if (p.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        return p;
    }

    static int segments(String normalized) {
        int n = 1;
        for (int i = 0; i < normalized.length(); i++) {
            if (normalized.charAt(i) == '/') n++;
        }
        return n;
    }

    static String parent(String normalized) {
        int i = normalized.lastIndexOf('/');
        return i < 0 ? "" : normalized.substring(0, i);
    }

    static String lastSegment(String normalized) {
        return normalized.substring(normalized.lastIndexOf('/') + 1);
    }

    /** Whether the field path (dots reach into nested maps) is present in the document data. */
    static boolean has(Map<String, Object> fields, String fieldPath) {
        Object current = fields;
        for (String part : fieldPath.split("\\.", -1)) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) return false;
            current = ((Map<?, ?>) current).get(part);
        }
        return true;
    }

    /** The value at the field path, or null when it is missing. */
    static Object get(Map<String, Object> fields, String fieldPath) {
        Object current = fields;
        for (String part : fieldPath.split("\\.", -1)) {
            if (!(current instanceof Map)) return null;
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }
}
