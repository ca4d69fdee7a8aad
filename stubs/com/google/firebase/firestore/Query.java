// Replacement for Cloud Firestore's Query, part of the in-memory store: equality filters, ordering
// (ascending or descending, documents lacking an ordered field left out, ties broken by document id)
// and startAt/endAt cursors on the ordered fields, run against the store when get() is called.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Builds each query as a new object that copies the filter or order list it changes. On get(), it
 * scans every document of the collection in the store and keeps those that pass the equality
 * filters, have all ordered fields and lie within the cursors. It then sorts them by the orders,
 * with document id last.
 */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final class Filter {
        final String field;
        final Object value;

        Filter(String field, Object value) {
            this.field = field;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final List<Object> startAt;
    private final List<Object> endAt;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Filter>(), new ArrayList<Order>(), null, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders,
                  List<Object> startAt, List<Object> endAt) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /**
     * Unlike Firestore, which rejects a field path that is empty, begins or ends with a dot, or
     * contains two dots in a row, this stub accepts any field string and just splits it on dots.
     */
    @NonNull
    public Query whereEqualTo(@NonNull String field, @Nullable Object value) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(new Filter(field, ValueCodec.encode(value, 0)));
        return new Query(firestore, collectionPath, f, orders, startAt, endAt);
    }

    @NonNull
    public Query orderBy(@NonNull String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        if (startAt != null || endAt != null) {
            throw new IllegalStateException("Invalid query. You must not call startAt() or endAt() before calling orderBy().");
        }
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(field, direction));
        return new Query(firestore, collectionPath, filters, o, startAt, endAt);
    }

    @NonNull
    public Query startAt(Object... fieldValues) {
        return new Query(firestore, collectionPath, filters, orders, cursor("startAt", fieldValues), endAt);
    }

    @NonNull
    public Query endAt(Object... fieldValues) {
        return new Query(firestore, collectionPath, filters, orders, startAt, cursor("endAt", fieldValues));
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        Map<String, Map<String, Object>> all = firestore.store.readAll(collectionPath);
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : all.entrySet()) {
            if (matches(doc.getValue())) {
                matches.add(new QueryDocumentSnapshot(doc.getKey(), doc.getValue()));
            }
        }
        final Direction idDirection = orders.isEmpty() ? Direction.ASCENDING : orders.get(orders.size() - 1).direction;
        Collections.sort(matches, new Comparator<QueryDocumentSnapshot>() {
            @Override
            public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                for (Order order : orders) {
                    int c = ValueCodec.compare(a.field(order.field), b.field(order.field));
                    if (c != 0) return order.direction == Direction.ASCENDING ? c : -c;
                }
                int c = ValueCodec.compareStrings(a.getId(), b.getId());
                return idDirection == Direction.ASCENDING ? c : -c;
            }
        });
        return FirebaseFirestore.succeedLater(new QuerySnapshot(matches));
    }

    private List<Object> cursor(String method, Object[] fieldValues) {
        if (fieldValues == null || fieldValues.length == 0) {
            throw new IllegalArgumentException("Invalid query. " + method + "() needs at least one value.");
        }
        if (fieldValues.length > orders.size()) {
            throw new IllegalArgumentException("Too many arguments provided to " + method
                    + "(). The number of arguments must be less than or equal to the number of orderBy() clauses.");
        }
        List<Object> values = new ArrayList<>();
        for (Object v : fieldValues) {
            values.add(ValueCodec.encode(v, 0));
        }
        return values;
    }

    private boolean matches(Map<String, Object> fields) {
        for (Filter filter : filters) {
            if (!Paths.has(fields, filter.field)) return false;
            Object v = Paths.get(fields, filter.field);
            if (!sameKind(v, filter.value) || ValueCodec.compare(v, filter.value) != 0) return false;
        }
        for (Order order : orders) {
            if (!Paths.has(fields, order.field)) return false;
        }
        if (startAt != null && compareToCursor(fields, startAt) < 0) return false;
        if (endAt != null && compareToCursor(fields, endAt) > 0) return false;
        return true;
    }

    /** Where the document stands relative to the cursor, in the query's order (negative: before it). */
    private int compareToCursor(Map<String, Object> fields, List<Object> cursor) {
        for (int i = 0; i < cursor.size(); i++) {
            Order order = orders.get(i);
            int c = ValueCodec.compare(Paths.get(fields, order.field), cursor.get(i));
            if (c != 0) return order.direction == Direction.ASCENDING ? c : -c;
        }
        return 0;
    }

    private static boolean sameKind(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return true;
        return a.getClass() == b.getClass()
                || (a instanceof Map && b instanceof Map)
                || (a instanceof List && b instanceof List);
    }
}
