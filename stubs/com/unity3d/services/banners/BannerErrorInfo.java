/* Plain stand-in for Unity Ads' BannerErrorInfo: the stand-in loads every banner, so none is made. */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;
}
