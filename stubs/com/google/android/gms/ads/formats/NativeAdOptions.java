/* Plain stand-in for AdMob's NativeAdOptions: the stand-in takes no options. */
package com.google.android.gms.ads.formats;

public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
