// Stand-in for the Adivery ad SDK, which the reachable registries do not serve; it reaches no network.
package com.adivery.sdk;

public class AdiveryLoadedAd {
    /** A blank interstitial has nothing to show. */
    public void show() {
    }
}
