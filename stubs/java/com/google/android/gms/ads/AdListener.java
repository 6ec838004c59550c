/*
 * Plain stand-in for Google Mobile Ads' AdListener, used because the Google ads library and
 * service cannot be had here. The callbacks InterstitialAd reports; all do nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The user clicked the ad and left for the advertiser. */
    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
