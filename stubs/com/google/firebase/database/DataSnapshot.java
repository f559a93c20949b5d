// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served by any registry here): an
// immutable copy of the value at one path of the in-memory database.
package com.google.firebase.database;

import com.google.firebase.internal.BeanMapper;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = BeanMapper.copy(value);
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** The raw value: null, Boolean, Long, Double, String, or a Map/List of those. */
    public Object getValue() {
        return BeanMapper.copy(value);
    }

    /** The value mapped onto {@code type} (bean setters/public fields, keys per @PropertyName); null when absent. */
    public <T> T getValue(Class<T> type) {
        return BeanMapper.fromStore(value, type);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
