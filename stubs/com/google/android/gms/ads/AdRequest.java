/* Plain stand-in for AdMob's AdRequest: the stand-in fills every request, so it holds nothing. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * The device ID is ignored.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
