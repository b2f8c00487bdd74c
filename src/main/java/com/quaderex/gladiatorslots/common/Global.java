/*
 * Holds app-wide values: six fixed coin amounts, a purchased flag for each amount, and two
 * vertical bar positions.
 */
package com.quaderex.gladiatorslots.common;

public class Global {

    public static final int COIN_BUY1000 = 1000;
    public static final int COIN_BUY3200 = 3200;
    public static final int COIN_BUY8000 = 8000;
    public static final int COIN_BUY20000 = 20000;
    public static final int COIN_BUY80000 = 80000;
    public static final int COIN_BUY200000 = 200000;
    /**
     * Each flag pairs with the amount of the same number above. The flags are static and not
     * final, so each holds one value shared process-wide, starting at false.
     */
    public static boolean isPurchasedCOIN_1000 = false;
    public static boolean isPurchasedCOIN_3200 = false;
    public static boolean isPurchasedCOIN_8000 = false;
    public static boolean isPurchasedCOIN_20000 = false;
    public static boolean isPurchasedCOIN_80000 = false;
    public static boolean isPurchasedCOIN_200000 = false;

    public static final float TOP_BAR_POS_Y = 0.97f;
    public static final float BOTTOM_BAR_POS_Y = 0.10f;
}
