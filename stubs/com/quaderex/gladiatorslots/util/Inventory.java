/* Stand-in for the Google Play in-app billing client: nothing here is paid; see IabHelper. */
package com.quaderex.gladiatorslots.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public boolean hasPurchase(String sku) { return purchases.containsKey(sku); }
    public Purchase getPurchase(String sku) { return purchases.get(sku); }
}
