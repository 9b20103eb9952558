// Stand-in for Firestore's CollectionReference: one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference(String collection) {
        super(collection, new ArrayList<String>(), new ArrayList<Object>());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(collection, documentPath);
    }

    /** Stores the fields as a new document under a new random id. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference document = new DocumentReference(collection, FirebaseFirestore.newDocumentId());
        FirebaseFirestore.write(collection, document.getId(), data);
        // Done at once, unlike Firestore, whose task completes after the server write.
        return Tasks.forResult(document);
    }
}
