// Stand-in for the Adivery ad SDK, which the reachable registries do not serve; it reaches no network.
// Once configure has run, each request is answered at once with a blank ad.
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;

public class Adivery {
    private static String appId;

    public static void configure(Application application, String appId) {
        Adivery.appId = appId;
    }

    public static void requestNativeAd(Context context, String placementId, AdiveryNativeCallback callback) {
        if (appId != null) {
            callback.onAdLoaded(new AdiveryNativeAd());
        }
    }

    public static void requestInterstitialAd(Context context, String placementId,
            AdiveryInterstitialCallback callback) {
        if (appId != null) {
            callback.onAdLoaded(new AdiveryLoadedAd());
        }
    }
}
