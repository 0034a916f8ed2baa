/*
 * Logs game and ad analytics events through one static FirebaseAnalytics handle, each event built
 * as a Bundle of string parameters. init must run first: it stores the context, obtains the
 * analytics instance and logs "app_open". Every static logging method dereferences
 * mFirebaseAnalytics, so calling one before init throws a NullPointerException.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseMgr
{
	
	/**
	 * Shared by all static methods and assigned only in init.
	 */
	private static FirebaseAnalytics mFirebaseAnalytics = null;
	private static Context mContext                 = null;
	
    public static FireBaseMgr ins = null;
    /**
     * Created lazily on first call; the instance holds no fields, so the state lives in the
     * statics.
     */
    public static FireBaseMgr getInstance(){
    	if(ins == null){
    		ins = new FireBaseMgr();
    	}
    	return ins;
    }
     
    public void init(Context con)
    {    	
    	mContext = con;
    	mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    	
    	// Must follow the assignment above, because FireAppStart logs through mFirebaseAnalytics.
    	FireAppStart();
    }
    
    /**
     * 开始关卡 
     * @param levelName  关卡名
     */
    public static void FireBStartLevelEvent(String levelName) {
    	Bundle bundle = new Bundle();
    	bundle.putString("level_name", levelName);
    	mFirebaseAnalytics.logEvent("level_start", bundle);
    }
    
    
    public static void FireBEventEndLevel(String levelName, String levelScore) {
    	Bundle bundle = new Bundle();
    	bundle.putString("level_name", levelName); 
    	bundle.putString("level_Score", levelScore);
    	mFirebaseAnalytics.logEvent("level_end", bundle);
    }
    

    public static void FireAppStart()
    {
		Bundle bundle = new Bundle();
		mFirebaseAnalytics.logEvent("app_open", bundle);
	}
    
    
    
    /**
     * Type: Interstitial或RewardVideo
     * gamePos: 几个点播放的广告
     */
    public static void FireBEventShowReward(String type, String gamePos) {
    	// The ad classes pass "Interstitial" or "RewardVideo" with an "F_" placement, so scene 3
    	// logs Placement "F_3".
    	Bundle bundle = new Bundle();
    	bundle.putString("Type", type);  //Type: Interstitial或RewardVideo
    	bundle.putString("Placement", gamePos);
    	mFirebaseAnalytics.logEvent("ad_impression", bundle);
    } 
    
    public static void FireBEventShowOpen(){
    	Bundle bundle = new Bundle();
    	bundle.putString("number", "1");
    	mFirebaseAnalytics.logEvent("OPENADSHOW", bundle);
    }
    
    public static void FireBEventOpenAdTime(String clickTime){
    	Bundle bundle = new Bundle();
    	bundle.putString("time", clickTime);
    	
    	mFirebaseAnalytics.logEvent("OPENADTIME", bundle);
    }

}
