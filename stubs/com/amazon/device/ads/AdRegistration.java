/* Stand-in for Amazon's mobile ads SDK: there is no ad server here. */
package com.amazon.device.ads;

public class AdRegistration {
    static String s_appKey;

    public static void setAppKey(String appKey) {
        s_appKey = appKey;
    }
}
