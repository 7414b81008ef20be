// Stand-in for the AppLovin MAX SDK (an ad service no registry here serves): only the members
// this app calls. A banner that, when filled, shows as a grey bar.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private boolean destroyed;

    /**
     * Unit id and format go unused, unlike the real SDK.
     */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
    }

    public void loadAd() {
        AppLovinSdk.later(() -> {
            if (AppLovinSdk.fill && !destroyed) {
                setBackgroundColor(Color.LTGRAY);
                setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
