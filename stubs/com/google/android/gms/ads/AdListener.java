/*
 * Stand-in for the ad SDK's AdListener: an ad service is not rebuilt here; the stand-in ads never
 * load or show, so its callback is never called.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
