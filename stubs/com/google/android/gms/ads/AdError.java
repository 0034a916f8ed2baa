/* Plain stand-in for AdMob's AdError: the stand-in shows every ad, so none is made. */
package com.google.android.gms.ads;

public class AdError {
}
