package org.cocos2dx.lua;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class FaceBookRewardVideo
{
	private final String TAG            = "FaceBookRewardVideo";
    private Context con                 = null;
    private int rewardCallFunc          = 0;
    public static FaceBookRewardVideo ins = null;
    public static FaceBookRewardVideo getInstance(){
    	if(ins == null){
    		ins = new FaceBookRewardVideo();
    	}
    	return ins;
    }
    /**
     * Set true when a load finishes and false when the ad closes. Nothing in this class reads it.
     */
    public boolean isFaceBookRewardVideoOk = false;
    
    public void init(Context con)
    {    	
    	this.con = con;
		loadAd();
    }
    
    private RewardedVideoAd rewardedVideoAd;
    public void loadAd()
    {
    	// Each load destroys the previous ad object, then creates a fresh one in its place.
    	if (rewardedVideoAd != null) {
    		rewardedVideoAd.destroy();
    	}
    	rewardedVideoAd = new RewardedVideoAd(this.con, "YOUR_FACEBOOK_REWARDED_PLACEMENT_ID");  
    	
    	RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
			
		    @Override
		    public void onError(Ad ad, AdError error) {
		        // Rewarded video ad failed to load
		        Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
		    }
		    @Override
		    public void onAdLoaded(Ad ad) {
		        // Rewarded video ad is loaded and ready to be displayed
		        Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
		        isFaceBookRewardVideoOk = true;
		    }

		    @Override
		    public void onAdClicked(Ad ad) {
		        // Rewarded video ad clicked
		        Log.d(TAG, "Rewarded video ad clicked!");
		    }

		    @Override
		    public void onLoggingImpression(Ad ad) {
		        // Rewarded Video ad impression
		        Log.d(TAG, "Rewarded video ad impression logged!");
		    }

		    @Override
			public void onRewardedVideoCompleted() {
		        // Rewarded Video View Complete - the video has been played to the end.
		        Log.d(TAG, "Rewarded video completed!");

		        	// Only completion triggers the reward. Closing early does not.
		        	giveReward();

		    }

		    @Override
		    public void onRewardedVideoClosed() {
		        // The Rewarded Video ad was closed
		        Log.d(TAG, "Rewarded video ad closed!");
		        
		        loadAd(); // load the next ad
		        
		        isFaceBookRewardVideoOk = false;
		    }
		};
		rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    }
    
    public void giveReward(){
		// The context given to init must be an AppActivity, or this cast throws.
		final AppActivity con = (AppActivity)getInstance().con;
		if(rewardCallFunc != 0){
			// Lua runs on the GL thread; the handle is read now, as it is cleared below.
			final int callFunc = rewardCallFunc;
			con.runOnGLThread(new Runnable(){
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callFunc, "");
                }
			});
			// Cleared so a later completion cannot fire the same Lua callback twice.
			rewardCallFunc = 0;
		}
    }
    
    public void showAd(int rewardCallFunc, int placementId)
    {
    	// Stored before the availability checks, so the callback stays pending even when no ad is
    	// shown.
    	this.rewardCallFunc = rewardCallFunc;
    	System.out.println("faceBook-->showAd--》rewardedVideoAd.isAdLoaded()"+ (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()));
    	if(rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()){
    		
    		return ;
    	}
    	
    	System.out.println("faceBook-->showAd--》rewardedVideoAd.isAdInvalidated()"+ rewardedVideoAd.isAdInvalidated());
    	if(!rewardedVideoAd.isAdInvalidated()) {
    		rewardedVideoAd.show();
    	}else{ loadAd(); return ; } // an expired ad is replaced
    	
    	// Analytics are recorded only once show() has been called. Placement 5 is reported as
    	// "F_5".
    	UmengHelper.umEvent1("showRewardAd", "F_"+String.valueOf(placementId));//记录 多少个点 播放广告了 
		FireBaseMgr.getInstance().FireBEventShowReward("RewardVideo","F_"+String.valueOf(placementId));
    }

	protected void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            // Nulled so a later showAd returns early instead of using the destroyed ad.
            rewardedVideoAd = null;
        }
    }	
}
