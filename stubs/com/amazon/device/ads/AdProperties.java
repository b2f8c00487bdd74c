/* Stand-in for Amazon's mobile ads SDK: there is no ad server here. */
package com.amazon.device.ads;

public class AdProperties {
    public String getAdType() {
        return "IMAGE_BANNER";
    }
}
