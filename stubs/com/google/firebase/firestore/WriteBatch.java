// Stand-in for com.google.firebase.firestore.WriteBatch (firebase-firestore, not served by any registry here):
// writes gathered and applied together to the in-memory store on commit().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        if (committed) throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        writes.add(new FirebaseFirestore.Write(documentRef.getPath(), FirebaseFirestore.Op.SET, data));
        return this;
    }

    /**
     * This stub writes to the in-memory store at once and returns a finished task, while
     * Firestore's task completes only when the server acknowledges the batch.
     */
    public Task<Void> commit() {
        if (committed) throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        committed = true;
        try {
            firestore.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
