/* Stand-in for Amazon's mobile ads SDK: there is no ad server here. */
package com.amazon.device.ads;

public interface AdListener {
    void onAdLoaded(AdLayout adLayout, AdProperties adProperties);
    void onAdFailedToLoad(AdLayout adLayout, AdError adError);
    void onAdExpanded(AdLayout adLayout);
    void onAdCollapsed(AdLayout adLayout);
}
