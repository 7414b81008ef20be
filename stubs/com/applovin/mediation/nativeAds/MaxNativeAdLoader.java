// Stand-in for the AppLovin MAX SDK (an ad service no registry here serves): only the members
// this app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Loads succeed or fail later by the static fill switch.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.later(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (AppLovinSdk.fill) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {});
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {});
            }
        });
    }

    /**
     * Does nothing here; the MAX SDK frees that ad.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
    }
}
