/*
 * Stand-in for the ad SDK's AdSize: an ad service is not rebuilt here; it only names the banner
 * size the app asks for.
 */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
