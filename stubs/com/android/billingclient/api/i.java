/* Plain stand-in for Play Billing's Purchase (obfuscated name i). */
package com.android.billingclient.api;

public class i {

    private final String purchaseToken;

    i(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** getPurchaseToken. */
    public String a() {
        return purchaseToken;
    }
}
