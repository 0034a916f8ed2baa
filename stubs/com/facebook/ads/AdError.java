/* Plain stand-in for Audience Network's AdError: the stand-in fills every load, so none is made. */
package com.facebook.ads;

public class AdError {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
