package com.torletor.ChartboostX;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/**
 * Static bridge to the Chartboost SDK. Call initChartboostXBridge first; every lifecycle forwarder
 * passes the activity stored there, which stays null until then.
 */
public class ChartboostXBridge {
	
	private static final String TAG = "ChartboostX";
	private static Activity s_activity;
	private static String appId = "YOUR_CHARTBOOST_APP_ID";
	private static String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
	private static ChartboostDelegate s_chartBoostDelegate = new ChartboostDelegate() {
		/**
		* Called after an interstitial has been displayed.
		* @param location The location for the Chartboost impression type.
		*/
		public void didShowInterstitial(String location) {
		}

		/**
		* Called when an interstitial has been closed.
		* @param location The location for the Chartboost impression type.
		*/
		@Override
		public void didCloseInterstitial(String location) {
		}

		/**
		* Called when an interstitial has failed to load.
		* @param location The location for the Chartboost impression type.
		*/
		public void didFailToLoadInterstitial(String location) {
		}

		/**
		* Called when an interstitial has been cached.
		* @param location The location for the Chartboost impression type.
		*/
		@Override
		public void didCacheInterstitial(String location) {
		}

		/**
		* Called when the "more apps" page has been closed.
		*/
		public void didCloseMoreApps() {
		}

		/**
		* Called when the "more apps" page has failed to load.
		*/
		public void didFailToLoadMoreApps() {
	    }

		/**
		* Called when an interstitial has been dismissed.
		*/
		@Override
		public void didDismissInterstitial(String location) {
		}

		/**
		* Called when an interstitial has been clicked.
		*/
		@Override
		public void didClickInterstitial(String location) {
		}
		
		/**
		* Called when the "more apps" page has been dismissed.
		*/
		public void didDismissMoreApps() {
		}
		
		/**
		* Called when the "more apps" page has been cached.
		*/
		public void didCacheMoreApps() {
		}

		/**
		* Called when the "more apps" page has been shown.
		*/
		public void didShowMoreApps() {
		}

		/**
		* Called when the "more apps" page has been clicked.
		*/
		public void didClickMoreApps() {
		}

		/** 
		* Determines whether or not an interstitial view should be requested for a particular location.
		* @param location The location that would be requested.
		* @return Whether or not a request should be fired.
		*/
		@Override
		public boolean shouldRequestInterstitial(String location) {
			// Every should* hook returns true, so no request or display is ever held back on the
			// app side.
			return true;
		}

		/**
		* Determines whether or not an interstitial should be displayed/shown.
		* @param location The location that would be displayed.
		* @return Whether or not the interstitial should be displayed.
		*/
		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		/**
		* Determines whether or not a interstitial request is allowed during first session.
		* @return Whether or not a request is allowed during first session.
		*/
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}

		/**
		* Determines whether or not the more apps page should be displayed.
		* @return Whether or not the more apps page should be displayed.
		*/
		public boolean shouldDisplayMoreApps() {
			return true;
		}

		/**
		* Determines whether or not an more apps page request should be fired.
		* @return Whether or not a request should be fired.
		*/
		public boolean shouldRequestMoreApps() {
			return true;
		}

		/**
		* Determines whether or not a loading view should be displayed while a more-apps is being fetched from the server.
		* @return Whether or not the loading view should be displayed.
		*/
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}
	};

	/**
	 * startWithAppId runs before onCreate so the SDK is configured before the first lifecycle call
	 * reaches it.
	 */
	public static void initChartboostXBridge(Activity _activity) {
		Log.v(TAG, "initChartboostXBridge");
		
		s_activity = _activity;

		// Configure Chartboost
		Chartboost.startWithAppId(s_activity, appId, appSignature);
		Chartboost.onCreate(s_activity);
		Chartboost.setDelegate(s_chartBoostDelegate);
    }

    /**
     * The no-argument overloads use the location "Default". Cache and show use the same key, so
     * showInterstitial() shows what cacheInterstitial() stored.
     */
    public static void cacheInterstitial() {
    	Log.v(TAG, "cacheInterstitial() is called...");
        Chartboost.cacheInterstitial("Default");
    }
    
    /**
     * Use the same location string here and in showInterstitial(String), or the cached
     * interstitial will not be the one shown.
     */
    public static void cacheInterstitial(String location) {
    	Log.v(TAG, "cacheInterstitial(\"" + location + "\") is called...");
        Chartboost.cacheInterstitial(location);
    }
	
    public static void showInterstitial() {
    	Log.v(TAG, "showInterstitial() is called...");
        Chartboost.showInterstitial("Default");
    }
    
    public static void showInterstitial(String location) {
    	Log.v(TAG, "showInterstitial(\"" + location + "\") is called...");
        Chartboost.showInterstitial(location);
    }
    
    /**
     * More-apps has only the "Default" location; no overload takes another one.
     */
    public static void cacheMoreApps() {
    	Log.v(TAG, "cacheMoreApps() is called...");
        Chartboost.cacheMoreApps("Default");
    }

	public static void showMoreApps() {
    	Log.v(TAG, "showMoreApps() is called...");
        Chartboost.showMoreApps("Default");
    }
	
	/**
	 * Each forwarder should be called from the matching Activity callback, in lifecycle order, so
	 * the SDK sees the same state as the activity.
	 */
	public static void onStart() {
        Chartboost.onStart(s_activity);
	}
	
	public static void onResume() {
        Chartboost.onResume(s_activity);
	}
	
	public static void onPause() {
        Chartboost.onPause(s_activity);
	 }

	public static void onStop() {
        Chartboost.onStop(s_activity);
	 }

	 public static void onDestroy() {
        Chartboost.onDestroy(s_activity);
	 }
	 
	 /**
	  * Returns the SDK result unchanged. True means Chartboost handled the press, so the activity
	  * should not handle it too.
	  */
	 public static boolean onBackPressed() {
		 return Chartboost.onBackPressed();
	 }
}
