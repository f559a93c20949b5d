// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served by any registry
// here): an in-memory document store shared by the process. Writes apply at once; tasks complete at once; snapshot
// listeners get the current result when added and a new one after each write that changes it, on the main thread.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.firebase.internal.BeanMapper;
import com.google.firebase.internal.MainThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document path ("conversations/1_2", "conversations/1_2/chat/x") to its fields. */
    private final TreeMap<String, HashMap<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, true));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /**
     * Empty segments are dropped here, so "a//b" names a/b; the real client throws an
     * IllegalArgumentException for a path with // in it.
     */
    static String checkPath(String path, boolean collection) {
        StringBuilder out = new StringBuilder();
        int segments = 0;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
            segments++;
        }
        if (segments == 0 || (segments % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document") + " reference: " + path);
        }
        return out.toString();
    }

    // ---- reads ----

    synchronized DocumentSnapshot snapshot(DocumentReference ref) {
        return new DocumentSnapshot(ref, documents.get(ref.getPath()));
    }

    synchronized List<DocumentSnapshot> documentsOf(String collectionPath) {
        List<DocumentSnapshot> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, HashMap<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            if (e.getKey().indexOf('/', prefix.length()) >= 0) continue;
            out.add(new DocumentSnapshot(new DocumentReference(this, e.getKey()), e.getValue()));
        }
        return out;
    }

    static Object field(Map<String, Object> data, String fieldPath) {
        Object node = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    // ---- writes ----

    enum Op { SET, MERGE, UPDATE, DELETE }

    static final class Write {
        final String path;
        final Op op;
        final Map<String, Object> data;

        Write(String path, Op op, Object data) {
            this.path = path;
            this.op = op;
            if (data == null) {
                this.data = null;
            } else {
                Object stored = BeanMapper.toStore(data, true);
                if (!(stored instanceof Map)) {
                    throw new IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object, but it was " + data);
                }
                this.data = (Map<String, Object>) stored;
            }
        }
    }

    /** Applies all writes or none (an update of a missing document fails the whole commit). */
    void commit(List<Write> writes) throws FirebaseFirestoreException {
        Timestamp now = Timestamp.now();
        synchronized (this) {
            TreeMap<String, HashMap<String, Object>> next = new TreeMap<>();
            for (Write w : writes) {
                HashMap<String, Object> current = next.containsKey(w.path) ? next.get(w.path) : documents.get(w.path);
                HashMap<String, Object> result;
                switch (w.op) {
                    case SET:
                        result = (HashMap<String, Object>) resolve(w.data, now);
                        break;
                    case MERGE:
                        result = current == null ? new HashMap<>() : (HashMap<String, Object>) BeanMapper.copy(current);
                        merge(result, (Map<String, Object>) resolve(w.data, now));
                        break;
                    case UPDATE:
                        if (current == null) {
                            throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + w.path);
                        }
                        result = (HashMap<String, Object>) BeanMapper.copy(current);
                        for (Map.Entry<String, Object> e : w.data.entrySet()) {
                            setField(result, e.getKey(), resolve(e.getValue(), now));
                        }
                        break;
                    default:
                        result = null;
                }
                next.put(w.path, result);
            }
            for (Map.Entry<String, HashMap<String, Object>> e : next.entrySet()) {
                if (e.getValue() == null) documents.remove(e.getKey());
                else documents.put(e.getKey(), e.getValue());
            }
        }
        for (Registration r : registrations) r.refresh(false);
    }

    private static Object resolve(Object value, Timestamp now) {
        // A server timestamp becomes the commit's local time at once, so snapshots and listeners
        // see it straight away; the real client shows such a field as null in local snapshots
        // until the server confirms the write, unless an estimate is asked for.
        if (value instanceof FieldValue) {
            return now;
        }
        if (value instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put((String) e.getKey(), resolve(e.getValue(), now));
            return out;
        }
        if (value instanceof List) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(resolve(o, now));
            return out;
        }
        return value;
    }

    private static void merge(HashMap<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            Object old = target.get(e.getKey());
            if (old instanceof HashMap && e.getValue() instanceof Map) {
                merge((HashMap<String, Object>) old, (Map<String, Object>) e.getValue());
            } else {
                target.put(e.getKey(), e.getValue());
            }
        }
    }

    private static void setField(HashMap<String, Object> doc, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        HashMap<String, Object> node = doc;
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = node.get(parts[i]);
            if (!(child instanceof HashMap)) {
                child = new HashMap<String, Object>();
                node.put(parts[i], child);
            }
            node = (HashMap<String, Object>) child;
        }
        node.put(parts[parts.length - 1], value);
    }

    // ---- listeners ----

    interface Source<T> {
        T read();
    }

    <T> ListenerRegistration listen(Source<T> source, EventListener<T> listener) {
        Registration<T> r = new Registration<>(source, listener);
        registrations.add(r);
        r.refresh(true);
        return r;
    }

    private final class Registration<T> implements ListenerRegistration {
        private final Source<T> source;
        private final EventListener<T> listener;
        private T last;
        private volatile boolean active = true;

        Registration(Source<T> source, EventListener<T> listener) {
            this.source = source;
            this.listener = listener;
        }

        void refresh(boolean first) {
            final T value;
            synchronized (this) {
                T now = source.read();
                if (!first && now.equals(last)) return;
                last = now;
                value = now;
            }
            MainThread.post(() -> {
                // The error argument is always null here; the real client passes a
                // FirebaseFirestoreException, for example on a permission denial, and the listener
                // then receives nothing more.
                if (active) listener.onEvent(value, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            registrations.remove(this);
        }
    }
}
