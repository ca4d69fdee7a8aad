// Part of the in-memory replacement for Cloud Firestore: the process-wide store that plays the
// server. It holds each collection's documents as plain maps, applies writes (resolving FieldValue
// sentinels) and answers reads with deep copies.
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DocumentStore {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** collection path -> (document id -> fields) */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    static String newId() {
        StringBuilder sb = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }

    /** A copy of the document's fields, or null when there is no such document. */
    synchronized Map<String, Object> read(String collectionPath, String id) {
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        Map<String, Object> fields = docs == null ? null : docs.get(id);
        return fields == null ? null : copyFields(fields);
    }

    /** Copies of every document of a collection, as id -> fields. */
    synchronized Map<String, Map<String, Object>> readAll(String collectionPath) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                out.put(e.getKey(), copyFields(e.getValue()));
            }
        }
        return out;
    }

    /** Replaces the whole document (set, add). */
    synchronized void set(String collectionPath, String id, Map<String, Object> encoded) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : encoded.entrySet()) {
            fields.put(e.getKey(), resolve(e.getValue(), null));
        }
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(collectionPath, docs);
        }
        docs.put(id, fields);
    }

    /**
     * Changes the given fields of an existing document. Keys are field paths: "a.b" reaches into a
     * nested map. Returns false when the document does not exist.
     */
    synchronized boolean update(String collectionPath, String id, Map<String, Object> encodedFields) {
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        Map<String, Object> fields = docs == null ? null : docs.get(id);
        if (fields == null) {
            return false;
        }
        for (Map.Entry<String, Object> e : encodedFields.entrySet()) {
            String[] path = e.getKey().split("\\.", -1);
            Map<String, Object> parent = fields;
            for (int i = 0; i < path.length - 1; i++) {
                Object child = parent.get(path[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    parent.put(path[i], child);
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> next = (Map<String, Object>) child;
                parent = next;
            }
            String last = path[path.length - 1];
            parent.put(last, resolve(e.getValue(), parent.get(last)));
        }
        return true;
    }

    synchronized void delete(String collectionPath, String id) {
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            docs.remove(id);
        }
    }

    /** Replaces FieldValue sentinels (at any depth of maps) by the values they stand for. */
    private static Object resolve(Object value, Object current) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).resolve(current);
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object currentChild = current instanceof Map ? ((Map<?, ?>) current).get(e.getKey()) : null;
                out.put((String) e.getKey(), resolve(e.getValue(), currentChild));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                if (o instanceof FieldValue) {
                    throw new IllegalArgumentException("FieldValue sentinels are not supported inside lists");
                }
                out.add(resolve(o, null));
            }
            return out;
        }
        return ValueCodec.copy(value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copyFields(Map<String, Object> fields) {
        return (Map<String, Object>) ValueCodec.copy(fields);
    }
}
