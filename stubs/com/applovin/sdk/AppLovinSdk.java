/* Stand-in for the AppLovin ad SDK: it records that it started and contacts no server. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static boolean s_initialized;

    public static void initializeSdk(Context context) {
        s_initialized = true;
        Log.i("AppLovinSdk", "initialized");
    }
}
