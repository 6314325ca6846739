package org.json.alipay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stands in for the JSON object class of the Alipay SDK (org.json.alipay.b), which no registry
 * serves. Android's org.json.JSONObject does the work; nested arrays and objects come back as
 * a and b.
 */
public class b extends JSONObject {
    public b(String json) {
        this(parse(json));
    }

    public b(Map<String, Object> entries) {
        super(entries);
    }

    static Map<String, Object> parse(String json) {
        try {
            return a.entries(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
