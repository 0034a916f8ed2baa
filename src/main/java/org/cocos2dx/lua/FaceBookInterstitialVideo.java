package org.cocos2dx.lua;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FaceBookInterstitialVideo
{
	private final String TAG            = "FaceBookInterVideo";
    private Context con                 = null;
    public static FaceBookInterstitialVideo ins = null;
    /**
     * Created on first call and shared by every caller. init must run before any load or show.
     */
    public static FaceBookInterstitialVideo getInstance(){
    	if(ins == null){
    		ins = new FaceBookInterstitialVideo();
    	}
    	return ins;
    }
     
    public void init(Context con)
    {    	
    	this.con = con;
    	// The ad object is created here, before the first load, because loadInterstitialVideo
    	// dereferences it.
    	this.interstitialAd = new InterstitialAd(this.con, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
		loadInterstitialVideo();
    }

	private InterstitialAd interstitialAd;
	
	public void loadInterstitialVideo(){
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
		    @Override
		    public void onInterstitialDisplayed(Ad ad) {
		        // Interstitial ad displayed callback
		    	Log.e(TAG, "Interstitial ad displayed.");
		    }

		    @Override
		    public void onInterstitialDismissed(Ad ad) {
		        // Interstitial dismissed callback
		    	Log.e(TAG, "Interstitial ad dismissed.");
		    	
		    	// Each dismissal starts loading the next ad on the same object, so a later show
		    	// can find one ready.
		    	loadInterstitialVideo(); // load the next ad
		    }

		    @Override
		    public void onError(Ad ad, AdError adError) {
		        // Ad error callback
		    	Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
		    }

		    @Override
		    public void onAdLoaded(Ad ad) {
		        // Interstitial ad is loaded and ready to be displayed
		        Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
		    }

		    @Override
		    public void onAdClicked(Ad ad) {
		        // Ad clicked callback
		        Log.d(TAG, "Interstitial ad clicked!");
		    }

		    @Override
		    public void onLoggingImpression(Ad ad) {
		        // Ad impression logged callback
		        Log.d(TAG, "Interstitial ad impression logged!");
		    }
		};
		
		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
	}
	
	/**
	 * Returns silently if no ad is loaded. An invalidated (expired) ad is not shown but loaded
	 * again, so interstitials keep coming after it. Analytics fire only after
	 * show(). The scene gets an "F_" prefix, so scene 3 becomes "F_3".
	 */
	public void showIntersititalVideo(int currentScene){
		System.out.println("showIntersititalVideo--interstitialAd.isAdLoaded()"+ (interstitialAd != null && interstitialAd.isAdLoaded()));
	if(interstitialAd == null || !interstitialAd.isAdLoaded()){
		return ;
	}
	
	System.out.println("showIntersititalVideo--interstitialAd.isAdInvalidated()" + interstitialAd.isAdInvalidated());
	 if (!interstitialAd.isAdInvalidated() ) {
		 interstitialAd.show();
	 }else{ 
		 loadInterstitialVideo(); // an expired ad is loaded again
		 return ; 
	 }
		
	 UmengHelper.umEvent1("showInterstitialPlace", "F_"+currentScene);
	 FireBaseMgr.getInstance().FireBEventShowReward("Interstitial", "F_"+String.valueOf(currentScene));
	}
	
	/**
	 * Does nothing if init never ran.
	 */
	protected void onDestroy() {
        if (interstitialAd != null) {
        	interstitialAd.destroy();
        }
    }	
}
