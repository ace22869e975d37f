/*
 * Stand-in for the ad SDK's AdRequest: an ad service is not rebuilt here; a request carries
 * nothing and is never sent.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
