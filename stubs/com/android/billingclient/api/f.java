/* Plain stand-in for Play Billing's BillingResult (obfuscated name f). */
package com.android.billingclient.api;

public class f {

    private final int responseCode;
    private final String debugMessage;

    f(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** getResponseCode. */
    public int a() {
        return responseCode;
    }

    /** getDebugMessage. */
    public String b() {
        return debugMessage;
    }
}
