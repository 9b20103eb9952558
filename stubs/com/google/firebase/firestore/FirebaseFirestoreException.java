// Stand-in for Firestore's FirebaseFirestoreException: error passed to snapshot listeners.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Unlike Firestore's exception, this one carries no Code and has no getCode().
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
