/*
 * Plain stand-in for the native templates' TemplateView: a solid shape that takes the style's
 * main background and holds the native ad bound to it.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends View {

    private UnifiedNativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.mainBackground);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Only kept and logged; the real template fills its views from the ad.
        this.nativeAd = nativeAd;
        Log.i(MobileAds.TAG, "native ad bound to its template");
    }
}
