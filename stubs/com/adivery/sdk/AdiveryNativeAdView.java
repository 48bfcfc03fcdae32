// Stand-in for the Adivery ad SDK, which the reachable registries do not serve; it reaches no network.
// The view shows its own background in place of the ad.
package com.adivery.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdiveryNativeAdView extends FrameLayout {
    public AdiveryNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A blank ad has nothing to lay out. */
    public void setNativeAd(AdiveryNativeAd ad) {
    }
}
