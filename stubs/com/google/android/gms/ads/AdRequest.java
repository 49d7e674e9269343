// Stand-in for the Google Mobile Ads request: an ad service is not rebuilt here, and no ad is fetched,
// so the test devices are taken and not used.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
