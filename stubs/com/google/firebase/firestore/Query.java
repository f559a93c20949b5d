// Stand-in for com.google.firebase.firestore.Query (firebase-firestore, not served by any registry here): filters,
// ordering, a start cursor and a limit evaluated over one collection of the in-memory FirebaseFirestore store,
// with Firestore's ordering of values (null < booleans < numbers < timestamps < strings < lists < maps).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.internal.BeanMapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private interface Filter {
        boolean matches(DocumentSnapshot doc);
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
    private final DocumentSnapshot startAfter;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), null, -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders,
                  DocumentSnapshot startAfter, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.startAfter = startAfter;
        this.limit = limit;
    }

    private Query withFilter(Filter f) {
        List<Filter> fs = new ArrayList<>(filters);
        fs.add(f);
        return new Query(firestore, collectionPath, fs, orders, startAfter, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = BeanMapper.toStore(value, true);
        return withFilter(doc -> doc.exists() && equal(FirebaseFirestore.field(doc.rawData(), field), wanted)
                && (wanted != null || hasField(doc, field)));
    }

    /**
     * An empty values list simply matches nothing here, whereas the real whereIn throws an
     * IllegalArgumentException for it.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        List<Object> wanted = new ArrayList<>();
        for (Object v : values) wanted.add(BeanMapper.toStore(v, true));
        return withFilter(doc -> {
            if (!hasField(doc, field)) return false;
            Object actual = FirebaseFirestore.field(doc.rawData(), field);
            for (Object w : wanted) if (equal(actual, w)) return true;
            return false;
        });
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> os = new ArrayList<>(orders);
        os.add(new Order(field, direction));
        return new Query(firestore, collectionPath, filters, os, startAfter, limit);
    }

    /** Starts the results after {@code snapshot}'s position in this query's order. */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        return new Query(firestore, collectionPath, filters, orders, snapshot, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new Query(firestore, collectionPath, filters, orders, startAfter, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this::run, listener);
    }

    QuerySnapshot run() {
        List<DocumentSnapshot> docs = new ArrayList<>();
        for (DocumentSnapshot doc : firestore.documentsOf(collectionPath)) {
            boolean ok = true;
            for (Order o : orders) ok &= hasField(doc, o.field);
            for (Filter f : filters) ok &= f.matches(doc);
            if (ok) docs.add(doc);
        }
        Comparator<DocumentSnapshot> order = comparator();
        docs.sort(order);
        List<DocumentSnapshot> out = new ArrayList<>();
        for (DocumentSnapshot doc : docs) {
            if (startAfter != null && order.compare(doc, startAfter) <= 0) continue;
            if (limit >= 0 && out.size() >= limit) break;
            out.add(doc);
        }
        return new QuerySnapshot(out);
    }

    /** The ordering fields in turn, then the document id in the direction of the last ordering. */
    private Comparator<DocumentSnapshot> comparator() {
        return (a, b) -> {
            Direction last = Direction.ASCENDING;
            for (Order o : orders) {
                int c = compareValues(FirebaseFirestore.field(a.rawData(), o.field), FirebaseFirestore.field(b.rawData(), o.field));
                if (o.direction == Direction.DESCENDING) c = -c;
                if (c != 0) return c;
                last = o.direction;
            }
            int c = a.getId().compareTo(b.getId());
            return last == Direction.DESCENDING ? -c : c;
        };
    }

    private static boolean hasField(DocumentSnapshot doc, String field) {
        if (!doc.exists()) return false;
        Object node = doc.rawData();
        String[] parts = field.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            if (!(node instanceof Map) || !((Map<?, ?>) node).containsKey(parts[i])) return false;
            node = ((Map<?, ?>) node).get(parts[i]);
        }
        return true;
    }

    private static boolean equal(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if ((a instanceof Map || a instanceof List) && rank(a) == rank(b)) return a.equals(b);
        return rank(a) == rank(b) && compareValues(a, b) == 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 8;
        return 9;
    }

    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                // Double.compare puts NaN above every number, whereas Firestore orders NaN below
                // all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 8: {
                List<?> la = (List<?>) a, lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compareValues(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default:
                // Maps are ordered by the text of their key-sorted copies, so {a=10} comes before
                // {a=9}; Firestore compares keys and then values in key order and puts {a=9}
                // first.
                return String.valueOf(new java.util.TreeMap<>((Map<?, ?>) a)).compareTo(String.valueOf(new java.util.TreeMap<>((Map<?, ?>) b)));
        }
    }
}
