/*
 * Runs the game and its in-app store. onCreate starts crash reporting, the ad SDKs and the billing
 * helper, then builds a full-screen cocos2d view with a 960x640 design size and a scene holding
 * MainMenuLayer. Billing runs through chained listeners: setup queries inventory, and bought items
 * are consumed and then credited by update into the coin total or the ad-removal preference. The
 * "isAdRemoved" preference is read once at startup and decides whether initSocial shows ads.
 * Lifecycle callbacks forward to the director, sound and Chartboost, and onDestroy disposes and
 * nulls mHelper, which the consume listener checks.
 */
package com.quaderex.gladiatorslots;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.quaderex.gladiatorslots.Layers.CoinsView;
import com.quaderex.gladiatorslots.Layers.GameLayer;
import com.quaderex.gladiatorslots.Layers.MainMenuLayer;
import com.quaderex.gladiatorslots.common.Global;
import com.quaderex.gladiatorslots.common.Macros;
import com.quaderex.gladiatorslots.common.SharedPref;
import com.quaderex.gladiatorslots.common.SoundManager;
import com.quaderex.gladiatorslots.util.IabHelper;
import com.quaderex.gladiatorslots.util.IabResult;
import com.quaderex.gladiatorslots.util.Inventory;
import com.quaderex.gladiatorslots.util.Purchase;
import com.torletor.Amazon.AmazonAd;
import com.torletor.ChartboostX.ChartboostXBridge;
import com.splunk.mint.Mint;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class GladiatorSlotsActivity extends Activity 
{
	private static String TAG = "Gladiator Slots Activity"; 
	public CoinsView buyCoinLayer;
	Context context;
	private CCGLSurfaceView mGLSurfaceView;
	/**
	 * Set only in onCreate from the stored preference, so buying remove_ads later in a session
	 * does not change it.
	 */
	public boolean isAdsRemoved = false;
	/**
	 * These two values go to Chartboost.startWithAppId, and appKey goes to AmazonAd.setAppKey in
	 * initSocial.
	 */
	String appId = "YOUR_CHARTBOOST_APP_ID";
	String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	String appKey = "YOUR_APP_KEY";
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Mint.initAndStartSession(GladiatorSlotsActivity.this, "YOUR_MINT_API_KEY");
		Chartboost.startWithAppId(this, appId, appSignature);
		Chartboost.onCreate(this);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Read before initSocial runs at the end of onCreate, so a stored purchase stops ads from
		// being shown at launch.
		isAdsRemoved = prefs.getBoolean("isAdRemoved", false);
		AppLovinSdk.initializeSdk(this);
		context = this;
		String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgv7fI35Ar2Vv62AmasWbb5Pq3pZR0LkkEw8YsFoHNu90aYJS8CI1+QSZwg+MlLYgsnmPH0ix3bCblF4IoHqc27lh92lLXZn2dJdYBoGiSnpmJFJr2tr4qEPq5+AGShHjeWLqQlZ3fg68pZcvbWhqlDn+fcmDh7TXHjLEsG2zDvNgolyy+YedUEX8HK5aOh+j/aIIKbLNJaNLMbkHt+VoNO/8Bu2CsLy4n4rHResUOPUFczIuaag63YugVjeSov8UPavoPttBIsV/Fu3a/kTZ83dkcZ5A7nQe6SJv5f+WI4KoDJojdX+FMeN9MEic5SIt0N6YoLRexEivQPIPCT8KxQIDAQAB";
		// mHelper must exist before startSetup, because the setup callback and every listener
		// below call through this field.
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// Setup finishes asynchronously, so onCreate goes on to build the view without waiting for
		// billing.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				}
				else{
					Log.d(TAG, "Hooray, IAB is fully set up! " + result);
					// Each SKU ends with a period and must match exactly the strings tested in the
					// inventory, consume and update code.
					List<String> additionalSkuList = new ArrayList<String>();
					additionalSkuList.add("remove_ads."); 
					additionalSkuList.add("1000_gladcoins."); 
					additionalSkuList.add("3200_gladcoins.");
					additionalSkuList.add("8000_gladcoins.");
					additionalSkuList.add("20000_gladcoins.");
					additionalSkuList.add("80000_gladcoins.");
					additionalSkuList.add("200000_gladcoins.");

					try{
						// If the helper throws IllegalStateException here, it is only logged, so
						// owned coin packs are not restored on this launch.
						mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);

					}catch (IllegalStateException e){
						Log.d(TAG,  "illeagal state exception on query inventory");
					}

				}
			}
		});


		mHelper.enableDebugLogging(true);
		// Hide the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		

		// Create an OpenGL view inside the window 
		mGLSurfaceView = new CCGLSurfaceView(this);

		// attach the OpenGL view to a CCDirector
		CCDirector director = CCDirector.sharedDirector();
		director.attachInView(mGLSurfaceView);
		director.setDeviceOrientation(1);
		setContentView(mGLSurfaceView);

		 // This size is logged before setScreenSize below, so it reports the device's own size,
		 // not 960x640.
		 CGSize size = CCDirector.sharedDirector().winSize();
	        Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));

		// Gives a fixed design resolution, together with landscape orientation and a 60 frames per
		// second interval.
		director.setScreenSize(960, 640);
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);
		CCDirector.sharedDirector().setDisplayFPS(false);
		Macros.INIT_SIZE_SCALE();
		SharedPref.initialize();

		// Init sound manager
		SoundManager.sharedSoundManager ().initialize ();
		CCScene scene = CCScene.node();

		scene.addChild(new MainMenuLayer());		
		CCDirector.sharedDirector().runWithScene(scene);
		// Runs after the first scene has started, so ads are cached and shown over the running
		// menu.
		initSocial();
	}



	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

			// Is it a failure?
			if (result.isFailure()) {
				return;
			}

			inventoryActivity = inventory; 

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();

			// Only the first match in this chain is handled per query. For example, a user owning
			// remove_ads and an unconsumed 1000 pack only gets the flag saved here. remove_ads is
			// never consumed in this listener, so the flag is rewritten on every successful launch
			// query.
			if (inventory.hasPurchase("remove_ads.")) {
				editor.putBoolean("isAdRemoved", inventory.hasPurchase("remove_ads."));
				editor.commit();

			}
			else if (inventory.hasPurchase("1000_gladcoins.")) {
				// Consuming routes the pack through mConsumeFinishedListener, which credits the
				// coins once the consumption succeeds.
				mHelper.consumeAsync(inventory.getPurchase("1000_gladcoins."), mConsumeFinishedListener);
			}
			else if (inventory.hasPurchase("3200_gladcoins.")) {
				mHelper.consumeAsync(inventory.getPurchase("3200_gladcoins."), mConsumeFinishedListener);
			}
			else if (inventory.hasPurchase("8000_gladcoins.")) {
				mHelper.consumeAsync(inventory.getPurchase("8000_gladcoins."), mConsumeFinishedListener);
			}
			else if (inventory.hasPurchase("20000_gladcoins.")) {
				mHelper.consumeAsync(inventory.getPurchase("20000_gladcoins."), mConsumeFinishedListener);

			}else if (inventory.hasPurchase("80000_gladcoins.")) {
				mHelper.consumeAsync(inventory.getPurchase("80000_gladcoins."), mConsumeFinishedListener);
			}else if (inventory.hasPurchase("200000_gladcoins.")) {
				mHelper.consumeAsync(inventory.getPurchase("200000_gladcoins."), mConsumeFinishedListener);
			}

		}


	};

	// Listener that's called when we finish a purchase flow
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			try{
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
				if (result.isFailure()) {
					Log.d(TAG, "Error purchasing: " + result);

					Toast.makeText(getApplicationContext(), "Error purchasing" + result, Toast.LENGTH_LONG).show();
					// Buy buttons are re-enabled only when the coin store layer is the first child of
					// the running scene.
					CoinsView buyCoinLayer = runningCoinsView();
					if(buyCoinLayer != null){

						buyCoinLayer.enableAllBuyButtons();
					}
				}
				else {
					// Every successful purchase, remove_ads included, is consumed first, so
					// crediting happens in mConsumeFinishedListener rather than here.
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
			}
			catch(Exception e){
				// Any exception from the handling above is shown to the user as its full stack
				// trace in a dialog.
				AlertDialog alert = new AlertDialog.Builder(context).create();
				StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				alert.setMessage(errors.toString());
				alert.show();
			}
		}
	};



	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// Helper disposed in the meantime
			if(mHelper == null)
				return;

			// SKUs are matched exactly here, while update compares them ignoring case. A
			// successful consumption whose SKU matches none of these still logs success but
			// credits nothing.
			if (result.isSuccess()) {
				// successfully consumed, so credit the purchased item
				if(purchase.getSku().equals("1000_gladcoins.")){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}else if(purchase.getSku().equals("3200_gladcoins.")){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}else if(purchase.getSku().equals("8000_gladcoins.")){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}else if(purchase.getSku().equals("20000_gladcoins.")){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}else if(purchase.getSku().equals("80000_gladcoins.")){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();

				}
				else if(purchase.getSku().equals("200000_gladcoins.")){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(), "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
				}
				else if (purchase.getSku().equals("remove_ads.")){
					Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
					// Here update also casts the scene's first child to GameLayer.
					update(context, "remove_ads.");
				}
				Log.d(TAG, "Consumption successful. Provisioning.");
			}
			else {
				Log.d(TAG, "Error while consuming: " + result);
			}

			Log.d(TAG, "End consumption flow.");
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (mHelper == null) return;

		// handleActivityResult deals with the result of the purchase flow launched with request
		// code 10001; results it does not handle go to the default Activity handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		}
	}



	public void actuallyBuyProduct(String SKU)
	{	
		Log.d(TAG, "actuallyBuyProduct and SKU"+ SKU);

		if (mHelper != null) {
			try {
				// Request code 10001 ties the returned activity result to this flow, and the
				// developer payload is an empty string.
				mHelper.launchPurchaseFlow(this, SKU, 10001, 
						mPurchaseFinishedListener, "");	
			} catch (IllegalStateException e) {
				// The helper throws IllegalStateException when it cannot start the flow, so the
				// user is asked to retry instead of the app crashing.
				Toast.makeText(GladiatorSlotsActivity.this,
						"Please retry in a few seconds.", Toast.LENGTH_SHORT).show();

			}
		}	
	}

	/**
	 * Holds the last successful inventory query result.
	 */
	private Inventory inventoryActivity;

	IabHelper mHelper;

	/**
	 * Store buttons are re-enabled only when the first child of the running scene is a CoinsView;
	 * remove_ads assumes a GameLayer there, where it is bought.
	 */
	public static void update(Context context, String SKU) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// nCoin stays 0 for remove_ads or an unmatched SKU, so the coin total is rewritten
		// unchanged. For a 1000 pack with 500 stored coins, "coins" becomes 500 plus
		// Global.COIN_BUY1000.
		int nCoin = 0;

		// Each coin branch sets its Global purchased flag, picks its Global coin amount and
		// re-enables the store buttons if a CoinsView is on top.
		if ("1000_gladcoins.".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_1000 = true;
			nCoin = Global.COIN_BUY1000;
			settings.edit().putBoolean("1000_gladcoins.", false);
			CoinsView buyCoinLayer = runningCoinsView();

			if(buyCoinLayer != null) 
			{	


				buyCoinLayer.enableAllBuyButtons();

			}

		} else if ("3200_gladcoins.".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_3200 = true;
			nCoin = Global.COIN_BUY3200;
			settings.edit().putBoolean("3200_gladcoins.", false);

			CoinsView buyCoinLayer = runningCoinsView();

			if(buyCoinLayer != null) 
			{


				buyCoinLayer.enableAllBuyButtons();
			}
		} else if ("8000_gladcoins.".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_8000 = true;
			nCoin = Global.COIN_BUY8000;
			settings.edit().putBoolean("8000_gladcoins.", false);

			CoinsView buyCoinLayer = runningCoinsView();

			if(buyCoinLayer != null) 
			{


				buyCoinLayer.enableAllBuyButtons();
			}
		} else if ("20000_gladcoins.".equalsIgnoreCase(SKU)){
			Global.isPurchasedCOIN_20000 = true;
			nCoin = Global.COIN_BUY20000;
			settings.edit().putBoolean("20000_gladcoins.", false);

			CoinsView buyCoinLayer = runningCoinsView();

			if(buyCoinLayer != null) 
			{


				buyCoinLayer.enableAllBuyButtons();
			}
		} else if ("80000_gladcoins.".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_80000 = true;
			nCoin = Global.COIN_BUY80000;
			settings.edit().putBoolean("80000_gladcoins.", false);

			CoinsView buyCoinLayer = runningCoinsView();

			if(buyCoinLayer != null) 
			{


				buyCoinLayer.enableAllBuyButtons();
			}

		} else if ("200000_gladcoins.".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_200000 = true;
			nCoin = Global.COIN_BUY200000;
			settings.edit().putBoolean("200000_gladcoins.", false);

			CoinsView buyCoinLayer = runningCoinsView();

			if(buyCoinLayer != null) 
			{	    	         	
				buyCoinLayer.enableAllBuyButtons();
			}
		}else if("remove_ads.".equalsIgnoreCase(SKU)){
			// Committed synchronously, so the next launch reads the flag in onCreate and skips
			// ads.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isAdRemoved", true);
			editor.commit();
			// get(0) requires the running scene to have at least one child.
			GameLayer gamelayer = (GameLayer)CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
			if(gamelayer != null){
				gamelayer.removeBtnRemoveAds();

			}
		}
		// The credit is a read, add and write on SharedPref, so it relies on SharedPref.initialize
		// having run in onCreate.
		int currentCoin = SharedPref.getIntValue("coins", 0);
		currentCoin += nCoin;
		SharedPref.putValue("coins",  currentCoin);    	        	    	
	}


	/**
	 * Returns null when the first child is some other layer type; like update, it needs a running
	 * scene that has at least one child.
	 */
	private static CoinsView runningCoinsView() {
		Object layer = CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
		return layer instanceof CoinsView ? (CoinsView)layer : null;
	}

	public void initSocial() {

		// Interstitial and more-apps content are cached here before any show call uses them.
		ChartboostXBridge.initChartboostXBridge( this );
		ChartboostXBridge.cacheMoreApps();
		ChartboostXBridge.cacheInterstitial();
		AmazonAd.setAppKey(appKey);
		AmazonAd.init(this);
		// Ads are shown at startup only when the stored "isAdRemoved" flag was false.
		if (!isAdsRemoved) {
			AmazonAd.showAd();
			ChartboostXBridge.showInterstitial();
		}
		// handlerIAP stays null until onCreate has finished this call.
		handlerIAP = new GladiatorSlotHandlerIAP();


	}

	@Override
	public void onStart(){
		super.onStart();
		Chartboost.onStart(this);
	}

	public void moreGames(){
		ChartboostXBridge.showMoreApps();
	}

	public static void requestFacebookLogin()
	{
	}

	@Override
	public void onPause() {
		super.onPause();

		// Call SoundManager's pauseMusic()	   
		SoundManager.sharedSoundManager ().pauseMusic ();

		CCDirector.sharedDirector().onPause();
		Chartboost.onPause(this);

	}

	@Override
	public void onStop(){
		super.onStop();
		Chartboost.onStop(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		SoundEngine.sharedEngine().resumeSound();
		CCDirector.sharedDirector().onResume();
		Chartboost.onResume(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Call SoundManager's stopMusic()
		SoundManager.sharedSoundManager ().stopMusic ();

		// The director is ended before the helper is disposed. Nulling mHelper makes late consume
		// callbacks return early and onActivityResult skip billing.
		CCDirector.sharedDirector().end();
		Chartboost.onDestroy(this);

		if (mHelper != null) mHelper.dispose();
		mHelper = null;
	}


	@Override
	public void onBackPressed() {
		// Chartboost takes the back press when it is showing an ad; otherwise the activity handles
		// it normally.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}
	/**
	 * Passes every message to Handler's default handling and does nothing else.
	 */
	public static class GladiatorSlotHandlerIAP extends Handler {

		@Override
		public void handleMessage( Message msg )
		{
			super.handleMessage(msg);
		}

	};
	public GladiatorSlotHandlerIAP handlerIAP;


}
