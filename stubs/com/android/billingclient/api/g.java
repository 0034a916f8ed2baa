/* Plain stand-in for Play Billing's ConsumeParams (obfuscated name g). */
package com.android.billingclient.api;

public class g {

    final String purchaseToken;

    private g(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** newBuilder. */
    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private String purchaseToken;

        /** setPurchaseToken. */
        public a_2 a(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** build. */
        public g a() {
            // Builds even with no token set, where Play Billing's build throws.
            return new g(purchaseToken);
        }
    }
}
