/*
 * Holds one purchase record: a sku String, two long times and an auto-renew flag, all set by the
 * constructor and each replaceable by its setter. The fields are package-private, so classes in
 * this package can read and write them without the accessors.
 */
package com.telrotro.fonts.common.models;

public class PurchaseData {
    String sku;
    long lastTimeActive;
    long purchaseTime;
    boolean autoRenew;

    /**
     * The last-active time comes before the purchase time; both are longs, so passing them swapped
     * still compiles.
     */
    public PurchaseData(String s, long timeActive, long time, boolean isAutoRenew){
        sku = s;
        lastTimeActive = timeActive;
        purchaseTime = time;
        autoRenew = isAutoRenew;
    }

    public long getLastTimeActive() {
        return lastTimeActive;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getSku() {
        return sku;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setLastTimeActive(long lastTimeActive) {
        this.lastTimeActive = lastTimeActive;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
