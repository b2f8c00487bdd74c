package com.torletor.Amazon;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;

public class AmazonAd
{
    private static final String TAG = "AmazonAD";
    public static Activity s_activity;
    private static ViewGroup s_adViewContainer;
    private static AdLayout nextAdView;
    private static volatile boolean s_fShow = false;
    private static FrameLayout.LayoutParams s_layoutParams;
    
    /**
     * Call this before showAd or hideAd, which use the stored activity, container and layout
     * params. The 320x50 dp box becomes pixels through density; at density 2.0 it is 640x100 px,
     * anchored bottom-centre.
     */
    public static void init(Activity activity) {
    	s_activity = activity;
    	// A view shown in an earlier activity is not reused in this one.
    	destroy();
    	s_fShow = false;
    	
        final float scale = s_activity.getApplicationContext().getResources().getDisplayMetrics().density;
    	s_layoutParams = new FrameLayout.LayoutParams((int)(320 * scale), (int)(50 * scale), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        
        s_adViewContainer = new LinearLayout(activity.getApplicationContext());
        s_adViewContainer.setLayoutParams(s_layoutParams);
        s_activity.addContentView(s_adViewContainer, s_layoutParams);
    }
    
    /**
     * Does nothing if showAd never created the view.
     */
    public static void destroy() {
    	if (nextAdView != null) {
    		nextAdView.destroy();
    		nextAdView = null;
    	}
    }

    /**
     * SDK exceptions are logged and swallowed, so the caller never learns that setting the key
     * failed.
     */
    public static void setAppKey(String appKey) {
    	try
        {
            AdRegistration.setAppKey(appKey);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Exception thrown: " + e.toString());
        }
    }
    
    public static void showAd() {
    	Log.v(TAG, "=== adShow loadAd start ====");

    	// The ad view is built on the first showAd after init, and reused after that; later calls
    	// only reload it.
    	if (nextAdView == null) {
    		nextAdView = new AdLayout(s_activity, AdSize.SIZE_320x50);
    		nextAdView.setLayoutParams(s_layoutParams);
    		nextAdView.setListener(new AdListener() {
    			@Override
    			public void onAdCollapsed(AdLayout adLayout) {
    				Log.d(TAG, "Ad collapsed.");
    			}
    
    			@Override
    			public void onAdExpanded(AdLayout adLayout) {
    				Log.d(TAG, "Ad expanded.");
    			}
    
    			@Override
    			public void onAdFailedToLoad(AdLayout adLayout, AdError ae) {
    				Log.w(TAG, "Ad failed to load. Code: " + ae.getCode() + ", Message: " + ae.getMessage());
    			}
    
    			@Override
    			public void onAdLoaded(AdLayout adLayout, AdProperties adProp) {
    				Log.d(TAG, adProp.getAdType().toString() + " Ad loaded successfully.");
    			}
    		});
    	}

    	// s_fShow turns true at once; the view is attached on the UI thread, unless a later hideAd
    	// came first or the view is attached already.
    	if (s_fShow == false) {
    		s_fShow = true;
	    	// This method sends the call to an  UI thread (Main UI thread) for processing.
	    	s_activity.runOnUiThread(new Runnable() {
	        	@Override
	        	public void run() {
	        		if (s_fShow == true && nextAdView.getParent() == null) {
	        			s_adViewContainer.addView(nextAdView);
	        		}
	        	}
	    	});
    	}

        // This runs on every call, even when the view is already showing, so each showAd requests
        // a fresh ad.
        AdTargetingOptions adOptions = new AdTargetingOptions();
        nextAdView.loadAd(adOptions);
        
        Log.v(TAG, "=== adShow loadAd end ====");
    }

    public static void hideAd() {
    	s_fShow = false;
    	// This method sends the call to an  UI thread (Main UI thread) for processing.
    	s_activity.runOnUiThread(new Runnable() {
        	@Override
        	public void run() {
        		// This guard makes hideAd harmless before any showAd, and keeps the view when a
        		// showAd came after this hideAd.
        		if (nextAdView != null && s_fShow == false) {
        			s_adViewContainer.removeView(nextAdView);
        		}
        	}
    	});
    }

    private static native void provideContent(final String content);
}
