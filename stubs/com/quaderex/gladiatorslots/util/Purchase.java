/* Stand-in for the Google Play in-app billing client: nothing here is paid; see IabHelper. */
package com.quaderex.gladiatorslots.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    final String json, sku, token;

    Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        this.json = json;
        sku = o.getString("productId");
        token = o.getString("purchaseToken");
    }

    public String getSku() { return sku; }

    @Override
    public String toString() {
        return "Purchase: " + json;
    }
}
