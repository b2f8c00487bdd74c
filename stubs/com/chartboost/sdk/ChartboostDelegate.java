/* Stand-in for the Chartboost ad SDK's delegate: there is no ad server here. */
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public boolean shouldRequestInterstitial(String location) { return true; }
    public boolean shouldDisplayInterstitial(String location) { return true; }
    public void didCacheInterstitial(String location) { }
    public void didDismissInterstitial(String location) { }
    public void didCloseInterstitial(String location) { }
    public void didClickInterstitial(String location) { }
}
