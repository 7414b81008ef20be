// Stand-in for the AppLovin MAX SDK (an ad service no registry here serves): only the members
// this app calls. Listeners are read when the callback runs, so a
// listener set right after showAd still hears that ad close.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {};
    private MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    /**
     * The context goes unused here; the real SDK needs it to show ads.
     */
    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.later(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (AppLovinSdk.fill) {
                ready = true;
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {});
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Displays the ad, then hides it as if the user closed it. */
    public void showAd() {
        if (!ready) {
            AppLovinSdk.later(() -> listener.onAdDisplayFailed(ad, new MaxError() {}));
            return;
        }
        ready = false;
        AppLovinSdk.later(() -> {
            listener.onAdDisplayed(ad);
            AppLovinSdk.later(() -> listener.onAdHidden(ad));
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
