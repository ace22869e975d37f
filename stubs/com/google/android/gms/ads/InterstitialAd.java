/*
 * Stand-in for the ad SDK's InterstitialAd: an ad service is not rebuilt here; it never loads an
 * ad, so isLoaded() is always false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing: no request is made and no ad ever arrives.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Kept only; since nothing loads or shows, the listener is never called.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
