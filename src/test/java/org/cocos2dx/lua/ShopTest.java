/*
 * Buys through ShopMgr as the Lua side does: a callback id is set, a sku is bought, and idle lets
 * billing answer. The Lua log should show the callback retained and then called with "success" or
 * "fail". Purchases are paid only after b_2.payForTest(true).
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.b_2;

import java.util.List;

import org.junit.Test;

public class ShopTest extends AppTestBase {

    private static void buy(int luaFunction, String sku) {
        ShopMgr.setBuyItemCallFunc(luaFunction);
        ShopMgr.startBuyItem(sku);
        idle();
    }

    @Test
    public void unpaidPurchaseFails() {
        buy(12, "buydiamond_002");
        assertTrue(logs("Billing").contains("purchase buydiamond_002 unpaid"));
        assertEquals(List.of("retain 12", "call 12 \"fail\""), logs("Lua"));
        assertFalse(logs("Umeng").contains("buydiamond_002_Success 1"));
    }

    @Test
    public void paidPurchaseIsConsumedAndSucceeds() {
        // Paid only for this test, since AppTestBase writes pays back to false afterwards.
        b_2.payForTest(true);
        buy(13, "buydiamond_002");
        assertTrue(logs("Billing").stream().anyMatch(log -> log.startsWith("consume ")));
        assertEquals(List.of("retain 13", "call 13 \"success\""), logs("Lua"));
        assertTrue(logs("Umeng").contains("buydiamond_002_Success 1"));
    }

    @Test
    public void unknownSkuStartsNoFlow() {
        buy(14, "no_such_item");
        assertEquals(List.of("retain 14"), logs("Lua"));
        assertFalse(logs("Billing").stream().anyMatch(log -> log.startsWith("purchase ")));
    }

    @Test
    public void noSkuListYetFails() {
        // With no sku list, the purchase fails at once and Umeng logs NoBuyItem.
        ShopMgr.m_skuDetailsList = null;
        buy(15, "buydiamond_002");
        assertEquals(List.of("retain 15", "call 15 \"fail\""), logs("Lua"));
        assertTrue(logs("Umeng").contains("NoBuyItem 1"));
    }
}
