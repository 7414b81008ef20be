// Stand-in for the AppLovin MAX SDK (an ad service no registry here serves): only the members
// this app calls. A filled native ad shows as a grey block.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    MaxNativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
    }
}
