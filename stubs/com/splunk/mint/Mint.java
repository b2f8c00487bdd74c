/* Stand-in for the Mint crash-report SDK: it logs that a session started and sends nothing. */
package com.splunk.mint;

import android.content.Context;
import android.util.Log;

public class Mint {
    public static void initAndStartSession(Context context, String apiKey) {
        Log.i("Mint", "session started");
    }
}
