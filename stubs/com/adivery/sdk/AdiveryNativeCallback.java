// Stand-in for the Adivery ad SDK, which the reachable registries do not serve; it reaches no network.
package com.adivery.sdk;

public abstract class AdiveryNativeCallback {
    public abstract void onAdLoaded(AdiveryNativeAd ad);
}
