/* Plain stand-in for Play Billing's PurchasesUpdatedListener (obfuscated name j). */
package com.android.billingclient.api;

import java.util.List;

public interface j {
    void onPurchasesUpdated(f billingResult, List<i> purchases);
}
