/* Plain stand-in for Play Billing's BillingClientStateListener (obfuscated name d). */
package com.android.billingclient.api;

public interface d {
    /** onBillingServiceDisconnected. */
    void a();

    /** onBillingSetupFinished. */
    void a(f billingResult);
}
