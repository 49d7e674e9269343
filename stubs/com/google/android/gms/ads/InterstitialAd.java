// Stand-in for the Google Mobile Ads interstitial: an ad service is not rebuilt here. Nothing is
// fetched; loadAd makes one ad ready and show() writes a log line naming the ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the ready ad once; it is used up until the next loadAd.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        Log.i(TAG, "Interstitial ad shown for unit " + adUnitId + " in " + context.getPackageName());
        loaded = false;
    }
}
