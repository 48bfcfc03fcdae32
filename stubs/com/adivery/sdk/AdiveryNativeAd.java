// Stand-in for the Adivery ad SDK, which the reachable registries do not serve; it reaches no network.
// A blank native ad: it carries no content.
package com.adivery.sdk;

public class AdiveryNativeAd {
}
