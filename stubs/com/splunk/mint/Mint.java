/* Stand-in for the Mint crash-report SDK: it records that a session started and sends nothing. */
package com.splunk.mint;

import android.content.Context;
import android.util.Log;

public class Mint {
    private static String s_apiKey;

    public static void initAndStartSession(Context context, String apiKey) {
        s_apiKey = apiKey;
        Log.i("Mint", "session started");
    }
}
