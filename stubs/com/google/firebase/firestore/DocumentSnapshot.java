// Stand-in for Firestore's DocumentSnapshot: a copy of one document of the in-memory store, or an absent one.
package com.google.firebase.firestore;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    /** data is null for a document that does not exist. */
    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : new HashMap<String, Object>(data);
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null when it does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<String, Object>(data);
    }

    /** The field's value, or null when the field or the document is missing. */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    /**
     * The field as a Date: a stored Date, or a number taken as epoch milliseconds; null when missing.
     *
     * @throws RuntimeException when the field holds another type
     */
    public Date getDate(String field) {
        Object value = get(field);
        if (value == null || value instanceof Date) {
            return (Date) value;
        }
        // Firestore's getDate throws for a number; this stub reads it as epoch milliseconds
        // instead.
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        throw new RuntimeException("Field '" + field + "' is not a java.util.Date");
    }
}
