/*
 * Connects a Cocos2d-x Lua game to the Mobile Ads SDK through one lazily created singleton. Its
 * static methods take Lua function handles or return flags for the Lua side to poll. init must run
 * first with the activity: it stores the context that every other method casts to AppActivity, and
 * it starts loading a rewarded video, an interstitial and a native ad. Show and hide calls post
 * their view work to the UI thread. Ad callbacks set static flags (reward earned, video closed,
 * loaded), which the listener and ready methods return. Banners are built on their first show and
 * after that are only toggled between visible and invisible. The Unity, Facebook and app-open
 * methods only hand off to their own managers.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.hfhd.HappyBubble.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Passes itself as the rewarded video listener in init, so every rewarded callback below belongs
 * to the single rewarded ad instance.
 */
public class ADManager implements RewardedVideoAdListener {
    /**
     * Created by getInstance on first use, with no locking.
     */
    private static ADManager instace = null;

    /**
     * Ad unit identifiers, one per format, passed to setAdUnitId or loadAd.
     */
    private static final String AD_BANNER_BOTTOM = "YOUR_BANNER_BOTTOM_AD_UNIT_ID";
    private static final String AD_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String AD_VIDEO_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
    private static final String APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String app_Instante_ID="YOUR_INTERSTITIAL_AD_UNIT_ID";

    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set only by init. Every static method casts it to AppActivity and dereferences it, so none
     * of them may run before init.
     */
    private Context mainActive = null;
    /**
     * Top banner view and its wrapper layout. Both stay null until the first showBannerAd, and
     * that null check is how show decides whether to build or to unhide.
     */
    private AdView mAdView;
    private LinearLayout bannerLayout;
    /**
     * Bottom banner pair, handled the same way by the _Bottom methods.
     */
    private AdView mAdView1;
    private LinearLayout bannerLayout1;
    /**
     * Lua function handle from the latest ShowRewardVideo. A later call overwrites it, and
     * onRewardedVideoAdClosed calls whichever handle is current when the close arrives.
     */
    private static int rewardLuaCallFunc;
    /**
     * These are static fields, although the code writes them through getInstance().
     * videoRewardedListener and videoCloseListener return them, and ShowRewardVideo resets both.
     */
    private static boolean isVideoRewarded = false;
    private static boolean isVideoClose = false;
    private InterstitialAd interstitialAd;
    /**
     * Cached rewarded-video readiness. onRewardedVideoAdLoaded sets it, a close clears it, and
     * IsRewardVideoLoaded refreshes it asynchronously.
     */
    private static boolean isLoad = false;
    /**
     * True from the interstitial's onAdLoaded until its onAdClosed. showInterstitial and
     * isInterstitialReady test this flag instead of asking the ad object.
     */
    private static boolean interstitialLoadOk = false;
    /**
     * nativeAd holds the latest loaded native ad. nativeAdView and template are inflated once, on
     * the first load, and then reused.
     */
    private UnifiedNativeAd nativeAd;
    private View nativeAdView = null;
    private TemplateView template;
    /**
     * Public no-ads flag, also read by AppOpenManager.onStart to skip app-open ads.
     */
    public static boolean buyNoads = false;


    public static ADManager getInstance() {
        if (instace == null)
            instace = new ADManager();
        return instace;
    }

    /**
     * The SDK initialization listener is empty, so the three loads below start right away instead
     * of waiting for initialization to complete.
     */
    public void init(Context activity) {
        mainActive = activity;

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        // Set before the first loadAd, so the load callback reaches this object.
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        loadInterstital();
        loadNativeAd();

    }

    public static void setBuyNoAds(boolean flag) {
        buyNoads = flag;
        // Only the bottom banner is hidden here. The top banner and the full-screen formats are
        // not touched.
        hideBannerAd_Bottom();
    }


    /**
     * Builds the top banner: it wraps the AdView in a vertical LinearLayout, starts the load and
     * adds the layout over the activity content. showBannerAd calls it on the UI thread, and each
     * call adds another banner layout.
     */
    public void loadBannerAd() {

        bannerLayout = new LinearLayout(mainActive);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        mAdView = new AdView(mainActive);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(AD_BANNER_UNIT_ID);
        AdRequest.Builder builder = new AdRequest.Builder();

        builder.addTestDevice("YOUR_TEST_DEVICE_ID");

        bannerLayout.addView(mAdView);
        mAdView.loadAd(builder.build());


        // Full width with wrap-content height keeps the banner a strip, and TOP gravity pins it to
        // the top edge of the content frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        // The cast requires init to have been given an AppActivity.
        AppActivity activity = (AppActivity) mainActive;
        activity.addContentView(bannerLayout, params);

    }

    /**
     * Builds the banner on the first call and only makes it visible on later calls. The null check
     * and the view work both run inside the posted Runnable on the UI thread.
     */
    public static void showBannerAd() {
        System.out.println("showBannerAd-->Begin");
        AppActivity activity = (AppActivity) getInstance().mainActive;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("showBannerAd-->showing");
                if (getInstance().bannerLayout == null) {
                    getInstance().loadBannerAd();
                } else {
                    getInstance().bannerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * INVISIBLE keeps the banner's layout space and its loaded AdView. Before the first show there
     * is no layout, and the call does nothing.
     */
    public static void hideBannerAd() {
        AppActivity activity = (AppActivity) getInstance().mainActive;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getInstance().bannerLayout != null) {
                    getInstance().bannerLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Same steps as loadBannerAd, but with the bottom unit id and BOTTOM gravity, stored in the
     * ...1 fields.
     */
    public void loadBannerAd_Bottom() {

        bannerLayout1 = new LinearLayout(mainActive);
        bannerLayout1.setOrientation(LinearLayout.VERTICAL);
        mAdView1 = new AdView(mainActive);
        mAdView1.setAdSize(AdSize.BANNER);
        mAdView1.setAdUnitId(AD_BANNER_BOTTOM);
        AdRequest.Builder builder = new AdRequest.Builder();

        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        bannerLayout1.addView(mAdView1);
        mAdView1.loadAd(builder.build());


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        AppActivity activity = (AppActivity) mainActive;
        activity.addContentView(bannerLayout1, params);
    }

    /**
     * Bottom-banner counterpart of showBannerAd: it builds on first use and unhides afterwards.
     */
    public static void showBannerAd_Bottom() {
        System.out.println("showBannerAd_Bottom-->Begin");
        AppActivity activity = (AppActivity) getInstance().mainActive;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("showBannerAd-->showing--》bannerLayout1==" + getInstance().bannerLayout1);
                if (getInstance().bannerLayout1 == null) {
                    getInstance().loadBannerAd_Bottom();
                } else {
                    getInstance().bannerLayout1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * setBuyNoAds also calls this, possibly before any bottom banner exists. The null check then
     * makes it a no-op.
     */
    public static void hideBannerAd_Bottom() {
        AppActivity activity = (AppActivity) getInstance().mainActive;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getInstance().bannerLayout1 != null) {
                    getInstance().bannerLayout1.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Requests a video only when none is loaded. Repeated calls from init, ShowRewardVideo and the
     * close callback therefore leave a ready ad in place.
     */
    public void loadRewardedVideoAd() {
        System.out.println("loadRewardedVideoAd-->rewardedVideoAd.isLoaded()=" + rewardedVideoAd.isLoaded());
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_VIDEO_ID, new AdRequest.Builder().build());
        }
    }

    /**
     * Both flags are cleared before posting, so Lua polling videoRewardedListener and
     * videoCloseListener sees this attempt's state. If no ad is loaded, nothing is shown, the
     * flags stay false, the Lua callback is never called and a new load starts, so a failed load
     * is tried again.
     */
    public static void ShowRewardVideo(int luaCallFunc, final int adPlace) {
        System.out.println("---ShowRewardVideo---");
        getInstance().isVideoRewarded = false;
        getInstance().isVideoClose = false;
        rewardLuaCallFunc = luaCallFunc;
        AppActivity activity = (AppActivity) getInstance().mainActive;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getInstance().rewardedVideoAd.isLoaded()) {
                    getInstance().rewardedVideoAd.show();
                    UmengHelper.umEvent1("showRewardAd", "G_" + adPlace);
                    FireBaseMgr.getInstance().FireBEventShowReward("RewardVideo", "G_" + adPlace);
                } else {
                    getInstance().loadRewardedVideoAd();
                }
            }
        });
    }

    /**
     * Posts a fresh isLoaded() check to the UI thread and returns isLoad immediately. For example,
     * a call right after onRewardedVideoAdLoaded returns true. After a close it returns false
     * until the next load callback or a later refresh.
     */
    public static boolean IsRewardVideoLoaded() {
        AppActivity activity = (AppActivity) getInstance().mainActive;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getInstance().rewardedVideoAd != null && getInstance().rewardedVideoAd.isLoaded() == true) {
                    System.out.println("Google RewardVideo 1111 isLoad=" + getInstance().isLoad);
                    getInstance().isLoad = true;
                } else {
                    System.out.println("Google RewardVideo 2222 isLoad=" + getInstance().isLoad);
                    getInstance().isLoad = false;
                }
            }
        });

        // The UI-thread check above runs later, so this returns the last known state
        System.out.println("Google RewardVideo isLoad=" + getInstance().isLoad);
        return getInstance().isLoad;
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    //视频被关闭
    @Override
    public void onRewardedVideoAdClosed() {
        // Set synchronously, before the Lua callback is posted, so any Lua poll of
        // videoCloseListener from inside that callback already sees true.
        getInstance().isVideoClose = true;
        // Starts the next load right away, so a new video can be ready for the next
        // ShowRewardVideo.
        loadRewardedVideoAd();
        // This callback comes on the UI thread, so Lua is called on the GL thread, where it runs.
        final int luaCallFunc = rewardLuaCallFunc;
        AppActivity activity = (AppActivity) getInstance().mainActive;
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Lua receives an empty string. Whether a reward was earned must be read through
                // videoRewardedListener.
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallFunc, "");
            }
        });
        // The shown ad is spent, so cached readiness stays false until onRewardedVideoAdLoaded
        // fires for the reload.
        getInstance().isLoad = false;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Only logs. The next ShowRewardVideo, which reloads when nothing is loaded, is what retries.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        System.out.println("google onRewardedVideoAdFailedToLoad failed errrorCode=" + errorCode);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        System.out.println("google onRewardedVideoAdLoaded ok");
        getInstance().isLoad = true;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    //视频被激励活动
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Arrives before the close callback, and stays true until the next ShowRewardVideo clears
        // it.
        getInstance().isVideoRewarded = true;
    }

    public static boolean videoRewardedListener() {
        return getInstance().isVideoRewarded;
    }

    public static boolean videoCloseListener() {
        return getInstance().isVideoClose;
    }

    /**
     * Forwards the activity lifecycle to the top banner AdView and the rewarded ad, passing the
     * stored context to the latter.
     */
    public void onResume() {
        this.mAdView.resume();
        this.rewardedVideoAd.resume(this.mainActive);
    }

    public void onPause() {
        this.mAdView.pause();
        this.rewardedVideoAd.pause(this.mainActive);
    }

    public void onDestroy() {
        this.mAdView.destroy();
        this.rewardedVideoAd.destroy(this.mainActive);
    }

    //加载插屏
    public void loadInterstital() {
        // Each call builds a new InterstitialAd, replacing the previous object and its listener,
        // and requests a load. loadOk is set only through the listener attached below.
        interstitialAd = new InterstitialAd(ADManager.getInstance().mainActive);
        interstitialAd.setAdUnitId(app_Instante_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Read by showInterstitial and isInterstitialReady.
                getInstance().interstitialLoadOk = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {
                System.out.println("onAdOpend");
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Clears readiness and reloads the same object, so a later showInterstitial can
                // find a fresh ad. Because onAdFailedToLoad is empty, a failed load is retried
                // only when showInterstitial calls loadInterstital.
                getInstance().interstitialLoadOk = false;
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
                UmengHelper.umEvent("OnClickInterstital", 1);
            }
        });
    }

    //显示插屏实例
    public static void showInterstitial(final int place) {
        AppActivity activity = (AppActivity) getInstance().mainActive;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Creates the interstitial lazily if init has not done so.
                if (null == getInstance().interstitialAd) getInstance().loadInterstital();
                System.out.println("ADManager.getInstance().interstitialLoadOk="+getInstance().interstitialLoadOk);
                if (getInstance().interstitialLoadOk) {
                    getInstance().interstitialAd.show();
                    UmengHelper.umEvent1("showInterstitialPlace", "G_" + place);
                    FireBaseMgr.getInstance().FireBEventShowReward("Interstitial", "G_" + place);
                } else {
                    // When no ad is ready, this call shows nothing and starts a fresh load on a
                    // new object.
                    getInstance().loadInterstital();
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        if (getInstance().interstitialLoadOk == true)
            return true;
        else
            return false;
    }

    //加载原生广告
    public static void loadNativeAd() {
        // Requests one native ad. The loaded callback stores it, inflates R.layout.nativetemp over
        // the activity content the first time, and keeps the view hidden until showNativeAd. init
        // calls this, and so does every closeNativeAd.
        AdLoader adLoader = new AdLoader.Builder(getInstance().mainActive, "YOUR_NATIVE_AD_UNIT_ID")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Stored here so that showNativeAd can bind it to the template later.
                        getInstance().nativeAd = unifiedNativeAd;

                        // Only the first loaded ad causes inflation. Later loads reuse the same
                        // view and template.
                        if (getInstance().template == null) {
                            ColorDrawable background = new ColorDrawable(Color.RED);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                            Activity activity = (Activity) getInstance().mainActive;


                            getInstance().nativeAdView = activity.getLayoutInflater().inflate(R.layout.nativetemp, null);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            // Leaves a 200-pixel band at the bottom of the screen uncovered by the
                            // full-size native view.
                            params.setMargins(0, 0, 0, 200);
                            activity.addContentView(getInstance().nativeAdView, params);
                            // findViewById searches the activity's whole view tree, which now
                            // includes the inflated layout.
                            getInstance().template = activity.findViewById(R.id.my_template);
                            getInstance().template.setStyles(styles);
                        }
                        // Every newly loaded ad leaves the view hidden, even if it was showing.
                        getInstance().nativeAdView.setVisibility(View.INVISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                    }
                })
                .withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing until an ad has loaded, or if closeNativeAd runs before the posted bind. The ad
     * is bound to the template at show time, not at load time. template is set in the same
     * callback that first sets nativeAd.
     */
    public static void showNativeAd() {
        AppActivity activity = (AppActivity) getInstance().mainActive;
        System.out.println("ADManager.getInstance().nativeAdView-》" + getInstance().nativeAdView);
        if (getInstance().nativeAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getInstance().nativeAd == null) return; // closed before this ran
                    getInstance().template.setNativeAd(getInstance().nativeAd);
                    if (getInstance().nativeAdView != null) {
                        getInstance().nativeAdView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Destroys and drops the current ad on the calling thread, hides the view on the UI thread,
     * then requests the next ad. Until that load's callback stores a new ad, showNativeAd does
     * nothing.
     */
    public static void closeNativeAd() {
        if (getInstance().nativeAd != null) {
            getInstance().nativeAd.destroy();
            getInstance().nativeAd = null;
        }
        AppActivity activity = (AppActivity) getInstance().mainActive;
        if (getInstance().nativeAdView != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    System.out.println("closeNativeAd-->");
                    getInstance().nativeAdView.setVisibility(View.INVISIBLE);
                }
            });

        }


        loadNativeAd();
    }

    /**
     * The Unity methods pass lua and place through unchanged to their managers.
     */
    public static void showUnityRewardAd(int lua,int place) {
        UnityAdMgr.getInstance().showRwardAD(lua,place);
    }



    public static void showUnityIntersititialAD(int place) {
        UnityInterstitialMgr.getInstance().showIntersititialAD(place);
    }

    public static void showUnityBannerAd_Bottom() {
        UnityBannerMgr.getInstance().showUnityBanner();
    }

    public static void hiddeUnityBannerAd_Bottom() {
        UnityBannerMgr.getInstance().hiddleUnityBanner();
    }

    public static void showUnityBannerAd_Top() {
        UnityTopBannerMgr.getInstance().showUnityBanner();
    }

    public static void hiddeUnityBannerAd(){
        UnityTopBannerMgr.getInstance().hiddleUnityBanner();
    }


    /**
     * Reads the Unity manager's field directly, with no UI-thread hop.
     */
    public static boolean IsUnityAdAvailable() {
        return UnityAdMgr.getInstance().isVideoReady;
    }


    //展示开屏广告
    public static void showOpenVideo() {
        // Runs MyApplication.appOpenManager.showAdIfAvailable inside a Runnable posted to the UI
        // thread.
        AppActivity activity = (AppActivity) getInstance().mainActive;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                MyApplication.appOpenManager.showAdIfAvailable();

            }
        });
    }

    public static boolean isUnityInterstitialReady() {
        if (UnityInterstitialMgr.getInstance().isInterstitialReady)
            return true;
        else
            return false;
    }


    //facebook__-------
    public static void ShowFaceBookRewardAd(int lua, int place) {
        // The Facebook hand-offs follow the same pattern as the Unity ones.
        FaceBookRewardVideo.getInstance().showAd(lua, place);
    }

    public static void ShowFaceBookIntersitialAd(int place) {
        FaceBookInterstitialVideo.getInstance().showIntersititalVideo(place);
    }

    /**
     * Reports the Facebook reward manager's ready flag as it stands at call time.
     */
    public static boolean isFacebookAdAvailable() {
        if (FaceBookRewardVideo.getInstance().isFaceBookRewardVideoOk)
            return true;
        else
            return false;
    }
}
