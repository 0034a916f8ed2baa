/* Plain stand-in for Play Billing's SkuDetailsResponseListener (obfuscated name m). */
package com.android.billingclient.api;

import java.util.List;

public interface m {
    /** onSkuDetailsResponse. */
    void a(f billingResult, List<k> skuDetailsList);
}
