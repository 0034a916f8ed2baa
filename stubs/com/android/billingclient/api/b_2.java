/*
 * Plain stand-in for Play Billing's BillingClient (obfuscated name b_2). There is no store here:
 * the connection succeeds, a sku query answers a detail for each sku asked, and every purchase
 * flow ends unpaid (user cancelled, no purchases), unless a test's own call to payForTest has set
 * it to pay; then it reports one purchase, whose token consumeAsync consumes. Every answer comes
 * on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class b_2 {

    private static final String TAG = "Billing";
    private static boolean pays = false;

    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private final j purchasesListener;

    private b_2(j purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For a test's own call only: whether the purchase flows that follow are paid. */
    public static void payForTest(boolean paid) {
        pays = paid;
    }

    /** newBuilder. */
    public static a_2 a(Context context) {
        return new a_2();
    }

    /** startConnection. */
    public void a(d listener) {
        Log.i(TAG, "connected");
        mainLooper.post(() -> listener.a(new f(0, "")));
    }

    /** querySkuDetailsAsync. */
    public void a(l params, m listener) {
        Log.i(TAG, "query " + params.skuType + " " + params.skus);
        List<k> details = new ArrayList<>();
        for (String sku : params.skus) {
            // Every sku asked for gets a detail here, while Play Billing answers only for products
            // set up for the app.
            details.add(new k(sku));
        }
        mainLooper.post(() -> listener.a(new f(0, ""), details));
    }

    /** launchBillingFlow. */
    public f a(Activity activity, e params) {
        String sku = params.skuDetails.a();
        if (pays) {
            String token = UUID.randomUUID().toString();
            Log.i(TAG, "purchase " + sku + " paid, token " + token);
            mainLooper.post(() -> purchasesListener.onPurchasesUpdated(new f(0, ""), Collections.singletonList(new i(token))));
        } else {
            Log.i(TAG, "purchase " + sku + " unpaid");
            // Without payForTest(true), every flow ends as user cancelled with no purchases; the
            // real flow shows the Play purchase screen and reports what the user did.
            mainLooper.post(() -> purchasesListener.onPurchasesUpdated(new f(1, "user cancelled"), null));
        }
        return new f(0, "");
    }

    /** consumeAsync. */
    public void a(g params, h listener) {
        Log.i(TAG, "consume " + params.purchaseToken);
        mainLooper.post(() -> listener.a(new f(0, ""), params.purchaseToken));
    }

    /** BillingClient.Builder. */
    public static class a_2 {
        private j listener;

        /** enablePendingPurchases. */
        public a_2 a() {
            return this;
        }

        /** setListener. */
        public a_2 a(j listener) {
            this.listener = listener;
            return this;
        }

        /** build. */
        public b_2 b() {
            return new b_2(listener);
        }
    }
}
