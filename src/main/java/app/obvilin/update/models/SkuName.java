/*
 * Realm-stored record keyed by ProductID that holds a package name string. The one-argument
 * constructor sets only PackageName, so ProductID stays null until setProductID is called, and it
 * must be set before the object is stored under its key.
 */
package app.obvilin.update.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SkuName extends RealmObject {

    String PackageName;

    @PrimaryKey
    String ProductID;

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public SkuName(){

    }

    public SkuName(String PackageName){
        this.PackageName=PackageName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }
}
