/* Plain stand-in for Play Billing's SkuDetails (obfuscated name k): the stand-in store lists no prices. */
package com.android.billingclient.api;

public class k {

    private final String sku;

    k(String sku) {
        this.sku = sku;
    }

    /** getSku. */
    public String a() {
        return sku;
    }

    /** getPrice. */
    public String d() {
        return null;
    }
}
