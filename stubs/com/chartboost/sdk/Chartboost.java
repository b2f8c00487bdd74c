/*
 * Stand-in for the Chartboost ad SDK. There is no ad server: an interstitial or the more-apps page
 * is cached per location and stays cached, and showing one puts a placeholder view over the
 * activity until the back key closes it.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static Activity s_activity;
    private static ChartboostDelegate s_delegate;
    private static final Set<String> s_interstitials = new HashSet<String>();
    private static final Set<String> s_moreApps = new HashSet<String>();
    private static TextView s_showing;
    private static String s_showingInterstitial;

    /** A new start shows nothing yet. */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        // The app id and signature are ignored here, while the real SDK sends them to identify the
        // app to its servers.
        s_activity = activity;
        s_showing = null;
    }

    public static void onCreate(Activity activity) { s_activity = activity; }
    /**
     * These lifecycle calls do nothing here, while the real SDK uses them to follow the activity's
     * state.
     */
    public static void onStart(Activity activity) { }
    public static void onResume(Activity activity) { }
    public static void onPause(Activity activity) { }
    public static void onStop(Activity activity) { }
    public static void onDestroy(Activity activity) { }
    public static void setDelegate(ChartboostDelegate delegate) { s_delegate = delegate; }

    public static void cacheInterstitial(String location) {
        if (s_delegate != null && !s_delegate.shouldRequestInterstitial(location))
            return;
        s_interstitials.add(location);
        if (s_delegate != null)
            s_delegate.didCacheInterstitial(location);
    }

    public static void showInterstitial(String location) {
        if (s_interstitials.contains(location)
                && (s_delegate == null || s_delegate.shouldDisplayInterstitial(location))) {
            show("Interstitial: " + location);
            s_showingInterstitial = location;
        }
    }

    public static void cacheMoreApps(String location) { s_moreApps.add(location); }

    public static void showMoreApps(String location) {
        if (s_moreApps.contains(location))
            show("More Apps");
    }

    public static boolean isAnyViewVisible() { return s_showing != null; }

    /** Closes what shows and returns true; returns false when nothing shows. */
    public static boolean onBackPressed() {
        if (s_showing == null)
            return false;
        ((ViewGroup) s_showing.getParent()).removeView(s_showing);
        s_showing = null;
        if (s_delegate != null && s_showingInterstitial != null) {
            s_delegate.didDismissInterstitial(s_showingInterstitial);
            s_delegate.didCloseInterstitial(s_showingInterstitial);
        }
        s_showingInterstitial = null;
        return true;
    }

    private static void show(String text) {
        if (s_showing != null)
            return;
        s_showingInterstitial = null;
        s_showing = new TextView(s_activity);
        s_showing.setText(text);
        s_showing.setBackgroundColor(0xFF000000);
        s_showing.setTextColor(0xFFFFFFFF);
        s_activity.addContentView(s_showing, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
