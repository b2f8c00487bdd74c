/* Stand-in for Amazon's mobile ads SDK: there is no ad server here. */
package com.amazon.device.ads;

import android.app.Activity;
import android.widget.TextView;

/** The banner's view: loading shows a placeholder when an app key was set, and fails otherwise. */
public class AdLayout extends TextView {
    private final AdSize size;
    private AdListener listener;

    public AdLayout(Activity activity, AdSize size) {
        super(activity);
        this.size = size;
    }

    public void setListener(AdListener listener) { this.listener = listener; }

    public boolean loadAd(AdTargetingOptions options) {
        if (AdRegistration.s_appKey == null) {
            listener.onAdFailedToLoad(this, new AdError("REQUEST_ERROR", "No app key was set"));
            return false;
        }
        setText("Ad " + size.width + "x" + size.height);
        setBackgroundColor(0xFFFFFFFF);
        setTextColor(0xFF000000);
        listener.onAdLoaded(this, new AdProperties());
        return true;
    }

    public void destroy() {
        setText(null);
    }
}
