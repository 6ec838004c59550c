/*
 * Plain stand-in for Google Mobile Ads' AdRequest, used because the Google ads library and service
 * cannot be had here. Only the members the app calls.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
