/* Stand-in for Amazon's mobile ads SDK: there is no ad server here. */
package com.amazon.device.ads;

public class AdSize {
    public static final AdSize SIZE_320x50 = new AdSize(320, 50);
    final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
