// Stand-in for the AppLovin MAX SDK (an ad service no registry here serves): only the members
// this app calls. There is no ad network, so every ad load fails unless a test sets fill.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    /** Whether ad loads succeed; only a test turns it on. */
    public static boolean fill = false;

    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /**
     * Ignores the configuration and SDK key the real SDK requires.
     */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        initializeSdk(listener);
    }

    public void initializeSdk(SdkInitializationListener listener) {
        later(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    /** Runs a callback later on the main thread, never inside the call that caused it. */
    public static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
