/*
 * Stand-in for the Google Mobile Ads request. No ad loads here, so it keeps nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
