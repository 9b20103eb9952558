// Stand-in for Firestore's Query: equality filters over one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final String collection;
    private final List<String> filterFields;
    private final List<Object> filterValues;

    Query(String collection, List<String> filterFields, List<Object> filterValues) {
        this.collection = collection;
        this.filterFields = filterFields;
        this.filterValues = filterValues;
    }

    /** A new query that also requires the field to equal the value (numbers compare by value). */
    public Query whereEqualTo(String field, Object value) {
        List<String> fields = new ArrayList<>(filterFields);
        List<Object> values = new ArrayList<>(filterValues);
        fields.add(field);
        values.add(value);
        return new Query(collection, fields, values);
    }

    /** A completed task holding the documents that match now. */
    public Task<QuerySnapshot> get() {
        // The task is already complete here; Firestore's get() completes asynchronously.
        return Tasks.forResult(run());
    }

    /**
     * Delivers the matching documents on the main thread now, and again after each later write to
     * this collection that adds, changes or replaces a matching document.
     */
    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        FirebaseFirestore.listen(this, listener);
    }

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : FirebaseFirestore.readAll(collection).entrySet()) {
            if (matches(entry.getValue())) {
                documents.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return new QuerySnapshot(documents);
    }

    boolean matches(Map<String, Object> data) {
        for (int i = 0; i < filterFields.size(); i++) {
            String field = filterFields.get(i);
            if (!data.containsKey(field) || !valuesEqual(data.get(field), filterValues.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }
}
