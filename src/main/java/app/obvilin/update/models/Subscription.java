/*
 * Realm-persisted record of one store purchase, keyed by order id. It carries the item type,
 * package, SKU, purchase time and state, an auto-renew flag, and the days remaining and total.
 * Only the two day counts have setters; the other fields are set once through the full
 * constructor.
 */
package app.obvilin.update.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Subscription extends RealmObject {
    /**
     * As the Realm primary key, the order id must be unique among stored Subscription objects.
     */
    @PrimaryKey
    String mOrderId;
    String mItemType;
    String mPackageName;
    String mSku;
    long mPurchaseTime;
    int mPurchaseState;
    boolean mIsAutoRenewing;
    private int mdaysLeft;
    private int mdaysTotal;

    /**
     * Realm needs a public no-argument constructor to instantiate objects it reads back.
     */
    public Subscription() {
    }

    /**
     * The arguments come in a different order from the fields, with item type before order id, so
     * callers must follow this signature.
     */
    public Subscription(String itemType, String orderId, String packageName, String sku,
                        long purchaseTime, int purchaseState, boolean isAutoRenewing,int daysLeft,int mdaysTotal) {
        mItemType = itemType;
        mOrderId = orderId;
        mPackageName = packageName;
        mSku = sku;
        mPurchaseTime = purchaseTime;
        mPurchaseState = purchaseState;
        mIsAutoRenewing = isAutoRenewing;
        mdaysLeft=daysLeft;
        this.mdaysTotal=mdaysTotal;
    }

    public String getItemType() {
        return mItemType;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getSku() {
        return mSku;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    public int getPurchaseState() {
        return mPurchaseState;
    }

    public boolean isAutoRenewing() {
        return mIsAutoRenewing;
    }

    public int getDaysLeft() {
        return mdaysLeft;
    }

    public void setDaysLeft(int daysLeft) {
        this.mdaysLeft = daysLeft;
    }

    public int getMdaysTotal() {
        return mdaysTotal;
    }

    public void setMdaysTotal(int mdaysTotal) {
        this.mdaysTotal = mdaysTotal;
    }
}
