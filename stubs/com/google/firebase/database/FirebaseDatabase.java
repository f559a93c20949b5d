// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served by any registry here):
// one in-memory JSON tree shared by the process, with value listeners called on the main thread.
package com.google.firebase.database;

import com.google.firebase.internal.BeanMapper;
import com.google.firebase.internal.MainThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private HashMap<String, Object> root = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * Segments are not checked for the characters Firebase forbids in keys (. # $ [ ]), whereas
     * the real getReference throws a DatabaseException for them.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return out.toString();
    }

    synchronized Object read(String path) {
        Object node = root;
        if (path.isEmpty()) return root.isEmpty() ? null : root;
        for (String part : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    /** Writes {@code value} (already in stored form) at {@code path}, then tells the listeners whose value changed. */
    void write(String path, Object value) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            HashMap<String, Object> newRoot = (HashMap<String, Object>) BeanMapper.copy(root);
            if (path.isEmpty()) {
                newRoot = value instanceof Map ? (HashMap<String, Object>) BeanMapper.copy(value) : new HashMap<>();
            } else {
                String[] parts = path.split("/");
                HashMap<String, Object> node = newRoot;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object child = node.get(parts[i]);
                    if (!(child instanceof HashMap)) {
                        child = new HashMap<String, Object>();
                        node.put(parts[i], child);
                    }
                    node = (HashMap<String, Object>) child;
                }
                if (value == null) node.remove(parts[parts.length - 1]);
                else node.put(parts[parts.length - 1], BeanMapper.copy(value));
            }
            prune(newRoot);
            HashMap<String, Object> oldRoot = root;
            root = newRoot;
            for (Registration r : registrations) {
                Object before = at(oldRoot, r.path);
                Object after = at(newRoot, r.path);
                if (!Objects.equals(before, after)) calls.add(r.deliver(after));
            }
        }
        for (Runnable c : calls) MainThread.post(c);
    }

    /** Removes empty maps: the database keeps no empty nodes. */
    private static boolean prune(Object node) {
        if (!(node instanceof Map)) return node == null;
        Map<?, ?> map = (Map<?, ?>) node;
        map.values().removeIf(FirebaseDatabase::prune);
        return map.isEmpty();
    }

    private static Object at(HashMap<String, Object> tree, String path) {
        Object node = tree;
        if (path.isEmpty()) return tree.isEmpty() ? null : tree;
        for (String part : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    /**
     * A listener added here only ever gets onDataChange; the real client calls onCancelled when
     * the server refuses the read, for example on a permission denial.
     */
    void addListener(String path, ValueEventListener listener, boolean once) {
        Registration r = new Registration(path, listener, once);
        Object current;
        synchronized (this) {
            if (!once) registrations.add(r);
            current = read(path);
        }
        MainThread.post(r.deliver(current));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
    }

    private final class Registration {
        final String path;
        final ValueEventListener listener;
        final boolean once;

        Registration(String path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }

        Runnable deliver(Object value) {
            String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
            DataSnapshot snapshot = new DataSnapshot(key, value);
            return () -> {
                boolean active;
                synchronized (FirebaseDatabase.this) {
                    active = once || registrations.contains(this);
                }
                if (active) listener.onDataChange(snapshot);
            };
        }
    }
}
