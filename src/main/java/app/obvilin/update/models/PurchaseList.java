/*
 * Realm-stored object holding one purchase marker string; the empty constructor is there because
 * Realm needs a public no-argument constructor on model classes.
 */
package app.obvilin.update.models;

import io.realm.RealmObject;

public class PurchaseList extends RealmObject {
    String purchaseMark;

    public String getPurchaseMark() {
        return purchaseMark;
    }

    public void setPurchaseMark(String purchaseMark) {
        this.purchaseMark = purchaseMark;
    }

    public PurchaseList(String purchaseMark){
        this.purchaseMark=purchaseMark;
    }

    public PurchaseList(){

    }

}
