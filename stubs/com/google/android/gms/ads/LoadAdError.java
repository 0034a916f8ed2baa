/* Plain stand-in for AdMob's LoadAdError: the stand-in fills every load, so none is made. */
package com.google.android.gms.ads;

public class LoadAdError {
}
