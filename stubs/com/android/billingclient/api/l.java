/* Plain stand-in for Play Billing's SkuDetailsParams (obfuscated name l). */
package com.android.billingclient.api;

import java.util.List;

public class l {

    final List<String> skus;
    final String skuType;

    private l(List<String> skus, String skuType) {
        this.skus = skus;
        this.skuType = skuType;
    }

    /** newBuilder. */
    public static a_2 d() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> skus;
        private String skuType;

        /** setSkusList. */
        public a_2 a(List<String> skus) {
            this.skus = skus;
            return this;
        }

        /** setType. */
        public a_2 a(String skuType) {
            this.skuType = skuType;
            return this;
        }

        /** build. */
        public l a() {
            // Builds even with a null list or type, where Play Billing's build throws.
            return new l(skus, skuType);
        }
    }
}
