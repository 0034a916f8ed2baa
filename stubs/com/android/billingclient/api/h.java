/* Plain stand-in for Play Billing's ConsumeResponseListener (obfuscated name h). */
package com.android.billingclient.api;

public interface h {
    /** onConsumeResponse. */
    void a(f billingResult, String purchaseToken);
}
