// Stand-in for Realm's RealmObject: base class of stored models; rows live in the in-memory store of Realm.
package io.realm;

public abstract class RealmObject {

    /**
     * Removes this exact stored row (by identity) from the store.
     *
     * @throws IllegalStateException when this object is not a stored row
     */
    public void deleteFromRealm() {
        // This stub also deletes outside a write transaction, where Realm throws
        // IllegalStateException.
        if (!Realm.removeRow(this)) {
            throw new IllegalStateException("Object is not managed by Realm, so it cannot be removed.");
        }
    }
}
