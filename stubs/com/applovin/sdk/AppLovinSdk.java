/* Stand-in for the AppLovin ad SDK: it logs that it started and contacts no server. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
        Log.i("AppLovinSdk", "initialized");
    }
}
