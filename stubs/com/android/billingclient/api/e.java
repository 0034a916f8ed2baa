/* Plain stand-in for Play Billing's BillingFlowParams (obfuscated name e). */
package com.android.billingclient.api;

public class e {

    final k skuDetails;

    private e(k skuDetails) {
        this.skuDetails = skuDetails;
    }

    /** newBuilder. */
    public static a_2 j() {
        return new a_2();
    }

    public static class a_2 {
        private k skuDetails;

        /** setSkuDetails. */
        public a_2 a(k skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /** build. */
        public e a() {
            return new e(skuDetails);
        }
    }
}
