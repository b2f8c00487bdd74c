/*
 * Stand-in for the Google Play in-app billing client. There is no billing service and no purchase
 * screen: a purchase flow comes back as one the player left without paying. What is owned and not
 * consumed is kept in a SharedPreferences file of its own, each product id with its purchase JSON.
 * Answers are posted to the main looper, one operation at a time.
 */
package com.quaderex.gladiatorslots.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import org.json.JSONException;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final String STORE = "iab_owned";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private final SharedPreferences owned;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean setupDone, disposed, debug;
    private String asyncOperation;
    private int requestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
        // The public key is ignored here, so no purchase signature is checked; the real helper
        // verifies each purchase with it.
        owned = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public void enableDebugLogging(boolean enable) { debug = enable; }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        // Setup always succeeds here, without binding to Play's billing service as the real helper
        // does.
        post(new Runnable() {
            public void run() {
                setupDone = true;
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
            final QueryInventoryFinishedListener listener) {
        flagStartAsync("refresh inventory");
        final Inventory inventory = new Inventory();
        for (Object json : owned.getAll().values()) {
            try {
                Purchase purchase = new Purchase((String) json);
                inventory.purchases.put(purchase.getSku(), purchase);
            } catch (JSONException e) {
                Log.w("IabHelper", "Skipping unreadable purchase " + json);
            }
        }
        answer(new Runnable() {
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    /** The player leaves without paying: the flow returns cancelled through handleActivityResult. */
    public void launchPurchaseFlow(Activity activity, String sku, final int requestCode,
            final OnIabPurchaseFinishedListener listener, String payload) {
        flagStartAsync("launchPurchaseFlow");
        this.requestCode = requestCode;
        purchaseListener = listener;
        post(new Runnable() {
            public void run() {
                if (purchaseListener == listener)
                    handleActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null)
            return false;
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        asyncOperation = null;
        // With no intent, the real helper reports its bad-response error whatever the result code.
        // Here, a null intent with a cancelled result reads as User canceled, and with RESULT_OK
        // as error 6.
        int response = data == null ? BILLING_RESPONSE_RESULT_ERROR
                : data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        if (resultCode != Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else if (response != BILLING_RESPONSE_RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
        } else {
            String json = data.getStringExtra("INAPP_PURCHASE_DATA");
            Purchase purchase;
            try {
                purchase = new Purchase(json);
            } catch (JSONException | NullPointerException e) {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Failed to parse purchase data."), null);
                return true;
            }
            // The purchase is kept in the owned file so that a later inventory query and consume
            // find it; the real helper leaves ownership to Play.
            owned.edit().putString(purchase.getSku(), json).commit();
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        }
        return true;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        flagStartAsync("consume");
        final boolean wasOwned = owned.contains(purchase.getSku());
        owned.edit().remove(purchase.getSku()).commit();
        answer(new Runnable() {
            public void run() {
                listener.onConsumeFinished(purchase, wasOwned
                        ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                        : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
            }
        });
    }

    public void dispose() {
        disposed = true;
        setupDone = false;
        purchaseListener = null;
    }

    private void flagStartAsync(String operation) {
        if (!setupDone)
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        if (asyncOperation != null)
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        asyncOperation = operation;
        if (debug)
            Log.d("IabHelper", "Starting async operation: " + operation);
    }

    /** Ends the operation, then calls the listener, on the main thread. */
    private void answer(final Runnable callListener) {
        post(new Runnable() {
            public void run() {
                asyncOperation = null;
                callListener.run();
            }
        });
    }

    private void post(final Runnable runnable) {
        handler.post(new Runnable() {
            public void run() {
                if (!disposed)
                    runnable.run();
            }
        });
    }
}
