// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served by any registry here):
// an immutable copy of one document of the in-memory store (or of its absence).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.firebase.internal.BeanMapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final HashMap<String, Object> data;

    DocumentSnapshot(DocumentReference reference, HashMap<String, Object> data) {
        this.reference = reference;
        this.data = data == null ? null : (HashMap<String, Object>) BeanMapper.copy(data);
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    /** All fields (a copy), or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) BeanMapper.copy(data);
    }

    /** A field by name or dotted path ("message.text"); null when absent. Maps come back as HashMap. */
    public Object get(String field) {
        return BeanMapper.copy(FirebaseFirestore.field(data, field));
    }

    public Long getLong(String field) {
        Object v = get(field);
        if (v == null) return null;
        if (!(v instanceof Number)) throw new RuntimeException("Field '" + field + "' is not a number: " + v);
        return ((Number) v).longValue();
    }

    public String getString(String field) {
        Object v = get(field);
        if (v != null && !(v instanceof String)) throw new RuntimeException("Field '" + field + "' is not a String: " + v);
        return (String) v;
    }

    public Timestamp getTimestamp(String field) {
        Object v = get(field);
        if (v != null && !(v instanceof Timestamp)) throw new RuntimeException("Field '" + field + "' is not a Timestamp: " + v);
        return (Timestamp) v;
    }

    /** The document mapped onto {@code type} (bean setters/public fields, keys per @PropertyName); null if absent. */
    public <T> T toObject(Class<T> type) {
        return data == null ? null : BeanMapper.fromStore(data, type);
    }

    HashMap<String, Object> rawData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentSnapshot)) return false;
        DocumentSnapshot other = (DocumentSnapshot) o;
        return other.reference.equals(reference) && Objects.equals(other.data, data);
    }

    @Override
    public int hashCode() {
        return reference.hashCode() * 31 + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
