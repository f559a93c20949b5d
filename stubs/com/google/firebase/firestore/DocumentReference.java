// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served by any registry
// here): a document path of the in-memory FirebaseFirestore store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.checkPath(path + "/" + collectionPath, true));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(this));
    }

    /** Replaces the document with {@code data} (a Map or a bean). */
    public Task<Void> set(Object data) {
        return write(FirebaseFirestore.Op.SET, data);
    }

    /** With SetOptions.merge(): merges {@code data} into the document, creating it if needed. */
    public Task<Void> set(Object data, SetOptions options) {
        return write(FirebaseFirestore.Op.MERGE, data);
    }

    /** Sets the given fields (keys may be dotted paths); fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return write(FirebaseFirestore.Op.UPDATE, data);
    }

    public Task<Void> delete() {
        return write(FirebaseFirestore.Op.DELETE, null);
    }

    private Task<Void> write(FirebaseFirestore.Op op, Object data) {
        try {
            firestore.commit(Collections.singletonList(new FirebaseFirestore.Write(path, op, data)));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(() -> firestore.snapshot(this), listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
