// Stand-in for Firestore's FirebaseFirestore: an in-memory document store shared process-wide, with snapshot listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** collection name -> (document id -> fields), documents ordered by id. Guarded by itself. */
    private static final Map<String, TreeMap<String, Map<String, Object>>> COLLECTIONS = new HashMap<>();
    private static final List<Query> LISTENED_QUERIES = new ArrayList<>();
    private static final List<EventListener<QuerySnapshot>> LISTENERS = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    // ---- store internals ----

    static String newDocumentId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    /** The stored fields of a document (a copy), or null when it does not exist. */
    static Map<String, Object> read(String collection, String id) {
        synchronized (COLLECTIONS) {
            TreeMap<String, Map<String, Object>> documents = COLLECTIONS.get(collection);
            Map<String, Object> data = documents == null ? null : documents.get(id);
            return data == null ? null : new HashMap<String, Object>(data);
        }
    }

    /** Ids and fields (copies) of every document of the collection, ordered by id. */
    static TreeMap<String, Map<String, Object>> readAll(String collection) {
        TreeMap<String, Map<String, Object>> copy = new TreeMap<>();
        synchronized (COLLECTIONS) {
            TreeMap<String, Map<String, Object>> documents = COLLECTIONS.get(collection);
            if (documents != null) {
                for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                    copy.put(entry.getKey(), new HashMap<String, Object>(entry.getValue()));
                }
            }
        }
        return copy;
    }

    /**
     * Stores (or replaces) a document, storing whole numbers as Long and decimals as Double as
     * Firestore does, then notifies the listeners whose query the document matched before or after.
     */
    static void write(String collection, String id, Map<String, Object> fields) {
        Map<String, Object> data = new HashMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            } else if (value instanceof Float) {
                value = ((Float) value).doubleValue();
            }
            data.put(entry.getKey(), value);
        }
        Map<String, Object> old;
        List<Query> queries = new ArrayList<>();
        List<EventListener<QuerySnapshot>> listeners = new ArrayList<>();
        synchronized (COLLECTIONS) {
            TreeMap<String, Map<String, Object>> documents = COLLECTIONS.get(collection);
            if (documents == null) {
                documents = new TreeMap<>();
                COLLECTIONS.put(collection, documents);
            }
            old = documents.put(id, data);
            for (int i = 0; i < LISTENED_QUERIES.size(); i++) {
                Query query = LISTENED_QUERIES.get(i);
                if (query.collection.equals(collection)
                        && (query.matches(data) || (old != null && query.matches(old)))) {
                    queries.add(query);
                    listeners.add(LISTENERS.get(i));
                }
            }
        }
        for (int i = 0; i < queries.size(); i++) {
            deliver(queries.get(i), listeners.get(i));
        }
    }

    /** Registers the listener and delivers the query's current result to it. */
    static void listen(Query query, EventListener<QuerySnapshot> listener) {
        synchronized (COLLECTIONS) {
            // Firestore returns a ListenerRegistration whose remove() stops the events; this stub
            // returns none, so every listener stays registered for the life of the process.
            LISTENED_QUERIES.add(query);
            LISTENERS.add(listener);
        }
        deliver(query, listener);
    }

    /** Runs the query now and hands the result to the listener on the main thread. */
    private static void deliver(Query query, final EventListener<QuerySnapshot> listener) {
        final QuerySnapshot snapshot = query.run();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(snapshot, null);
            }
        });
    }
}
