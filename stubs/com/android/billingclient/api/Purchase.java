package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the billing library's Purchase: c is its JSON, a() its products, b() its token. */
public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public List<String> a() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        for (int n = 0; ids != null && n < ids.length(); n++) {
            products.add(ids.optString(n));
        }
        return products;
    }

    public String b() {
        return c.optString("purchaseToken", null);
    }
}
