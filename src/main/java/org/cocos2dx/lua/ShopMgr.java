/*
 * Bridges the game's Lua code to the com.android.billingclient library. init builds billingClient
 * and connects it, and once the connection callback sees billingResult.a() equal to 0,
 * getShopItemList queries a fixed set of product IDs and caches the answer in m_skuDetailsList.
 * startBuyItem looks a product ID up in that cache and hands the match, with the Activity held in
 * mContext, to billingClient. Purchases come back through onPurchasesUpdated, which passes each
 * token to consume, and a successful consume calls the Lua handler registered with
 * setBuyItemCallFunc with "success" on the GL thread. Every call to that handler clears
 * nativePurchaseCallback to 0, so Lua must register again before each purchase.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class ShopMgr implements com.android.billingclient.api.j {


    /**
     * Must be the game's AppActivity: startBuyItem casts it to Activity and onPurchasesUpdated
     * casts it to AppActivity, so init has to receive that Activity, not an application context.
     */
    public Context mContext = null;

    /**
     * Lua function handle set by setBuyItemCallFunc; 0 means none is registered.
     */
    public int nativePurchaseCallback = 0;          //原生支付购物回调函数

    /**
     * Product ID of the purchase in progress, set by startBuyItem and read then cleared by
     * reportBuySuccess to name the analytics event, e.g. "buydiamond_001_Success".
     */
    private String itemName = null;


    private com.android.billingclient.api.b_2 billingClient;

    public static ShopMgr ins = null;

    /**
     * Static cache filled by getShopItemList's callback; it stays null until that callback runs,
     * and startBuyItem treats null as the store being unavailable.
     */
    public static List<k> m_skuDetailsList;    // sku集合

    /**
     * Lazily creates the single instance on first call; the static entry points all go through it,
     * so all purchase state lives on one object.
     */
    public static ShopMgr getInstance() {
        if (ins == null) {
            ins = new ShopMgr();
        }
        return ins;
    }

    public void init(Context mainContent) {
        this.mContext = mainContent;
        billingClient = com.android.billingclient.api.b_2.a(this.mContext)
                .a()
                .a(this)//监听
                .b();

        // The connection is asynchronous and the product query starts only from its callback, so
        // m_skuDetailsList is still null if startBuyItem runs before that callback has seen a 0
        // result.
        billingClient.a(new com.android.billingclient.api.d() {
            @Override
            public void a() {


            }

            //建立连接后进行查询，包括查询价格
            @Override
            public void a(f billingResult) {
                if (billingResult.a() == 0) {
                    getInstance().getShopItemList();
                }else{
                    // Non-zero results are only sent to analytics with the code as the event
                    // value; no query is made, so the cache stays null.
                    UmengHelper.umEvent("BillingResultNotOk",billingResult.a());
                }

            }


        });


    }


    /**
     * Queries the fixed product IDs below as type "inapp"; the callback replaces m_skuDetailsList
     * with whatever comes back.
     */
    public void getShopItemList(){

        List<String> skuList = new ArrayList<> ();
        skuList.add("buydiamond_001");
        skuList.add("buydiamond_002");
        skuList.add("buydiamond_003");
        skuList.add("buydiamond_004");
        skuList.add("buydiamond_005");
        skuList.add("buydiamond_006");
        skuList.add("remove_ads_001");

        skuList.add("buydiamond_011");
        skuList.add("buydiamond_012");
        skuList.add("buydiamond_013");
        skuList.add("buydiamond_014");

        l.a_2 params =
                l.d();
        params.a(skuList).a("inapp");
        billingClient.a(params.a(),
                new m() {
                    @Override
                    public void a(com.android.billingclient.api.f billingResult,
                                                             List<com.android.billingclient.api.k> skuDetailsList) {
                        // Process the result.
                        m_skuDetailsList = skuDetailsList;
                        // The cache is assigned before this null check, so a null answer also
                        // clears any list cached earlier.
                        if (skuDetailsList != null) {
                            for(k data : skuDetailsList){
                                data.a();//商品ID
                                data.d();//商品价格
                            }
                        }
                    }
                });



    }


    /**
     * Called with a product ID. With the cache null it reports "fail" to Lua at once; otherwise it
     * starts the purchase for the matching entry, and the outcome arrives later in
     * onPurchasesUpdated, not here.
     */
    public static void startBuyItem(String skuId) {

        getInstance().itemName = skuId;
        System.out.println("-->starttBuyItem-->" + skuId);
        if (m_skuDetailsList != null) {
            k skuDetails1 = null;
            // The loop does not stop at a match; if an ID appeared twice, the last match would be
            // used.
            for(k data : m_skuDetailsList ){
                if(data.a().equals(skuId)){
                    skuDetails1 = data;
                    // 需要买
                }
            }
            System.out.println("startBuyItem-->"+skuDetails1);
            if(skuDetails1 != null){
                e billingFlowParams =
                        e.j()
                                //商品 skuDetails 是通过 querySkuDetailsAsync 方法返回的一个列表中的一件商品SKUDetails
                                .a(skuDetails1)
                                .a();
                // A response of 0 only means the flow started; the Lua handler is called on
                // neither branch here.
                int responseCode = getInstance().billingClient.a((Activity)getInstance().mContext,billingFlowParams).a();
                if(responseCode == 0){


                    System.out.println("buyItem-->Success");
                }else{

                    System.out.println("buyItem--->error-->errorCode=" + responseCode);
                }
            }else{
                // An ID missing from the cache only logs; the Lua handler stays registered and is
                // not told of the failure.
                System.out.println("the prodect is not eixt");
            }
        } else {
            System.out.println("no Item -->check billing Sport or netWork!" );

            // This path calls Lua on the calling thread, while the other result paths post to the
            // GL or UI thread.
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getInstance().nativePurchaseCallback, "fail");
            getInstance().nativePurchaseCallback = 0;

            UmengHelper.umEvent("NoBuyItem", 1);
        }


    }

    /**
     * Sends one "<id>_Success" event per purchase: itemName is nulled after use, so a second call
     * logs nothing.
     */
    public void reportBuySuccess() {

        if (getInstance().itemName != null) {
            UmengHelper.umEvent(getInstance().itemName + "_Success", 1);
            getInstance().itemName = null;
        }
    }

    /**
     * Receives a token from onPurchasesUpdated. Only a 0 result in the callback reaches Lua; on
     * any other result the handler stays registered and nothing is reported.
     */
    private void consume(String purchaseToken) {
        g consumeParams =
                g.b()
                        .a(purchaseToken)
                        .a();
        getInstance().billingClient.a(consumeParams,
                new h() {
                    @Override
                    public void a(com.android.billingclient.api.f billingResult, String outToken) {
                        if (billingResult.a() == 0) {
                            // Handle the success of the consume operation.
                            final Cocos2dxGLSurfaceView view =
                                    Cocos2dxGLSurfaceView.getInstance();


                            // Lua runs on the GL thread, so the success notice is queued to the
                            // Cocos2dx surface view instead of running in the billing callback.
                            view.queueEvent(new Runnable() {
                                @Override
                                public void run() {

                                    // If several purchases are consumed, only the first to arrive
                                    // calls Lua, because the handle is reset to 0 right after.
                                    if (ShopMgr.getInstance().nativePurchaseCallback != 0) {

                                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(ShopMgr.getInstance().nativePurchaseCallback, "success");
                                        ShopMgr.getInstance().nativePurchaseCallback = 0;

                                        reportBuySuccess();
                                    }
                                }


                            });


                        }
                    }
                });
    }



    //购买后的回调
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.f billingResult, List<i> list) {

        //支付结果+ 支付错误信息
        billingResult.b();
        System.out.println("onPurchasesUpdated--》" + billingResult.a());

        // A null or empty list counts as failure whatever the result code and Lua gets "fail"; a
        // non-empty list with a non-zero code is only logged to analytics, leaving the handler
        // registered.
        if (list != null && list.size() > 0) {

            if (billingResult.a() == 0) {
                // Handle the success of the purchase.
                System.out.println("购买成功，开始消耗商品");
                // Every purchase in the list is consumed, and Lua hears of success only after a
                // consume completes.
                for (i skudata : list) {

                    System.out.println("PurchaseToken->" + skudata.a());


                    consume(skudata.a());


                }


            } else {


                UmengHelper.umEvent("BuyItemFailReason", billingResult.a());

            }
        } else {

            ((AppActivity)getInstance().mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Posted to the UI thread, not the GL thread that consume uses.
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(ShopMgr.getInstance().nativePurchaseCallback, "fail");
                    ShopMgr.getInstance().nativePurchaseCallback = 0;


                }
            });

        }

    }


    //注册lua中购买回调的接口
    public static void setBuyItemCallFunc(int handlerId) {

        // Retains the Lua function so the bridge can still call it when a purchase result arrives
        // later.
        getInstance().nativePurchaseCallback = handlerId;
        Cocos2dxLuaJavaBridge.retainLuaFunction(getInstance().nativePurchaseCallback);


    }


}
