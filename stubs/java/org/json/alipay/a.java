package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the JSON array class of the Alipay SDK (org.json.alipay.a), which no registry
 * serves. Android's org.json.JSONArray does the work; nested arrays and objects come back as
 * a and b.
 */
public class a extends JSONArray {
    public a(String json) {
        this(parse(json));
    }

    public a(Collection<?> values) {
        super(values);
    }

    /** The number of values. */
    public int a() {
        return length();
    }

    /** The value at index i, or null past the end. */
    public Object a(int i) {
        return opt(i);
    }

    static List<Object> parse(String json) {
        try {
            return values(new JSONArray(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static List<Object> values(JSONArray array) {
        List<Object> values = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            values.add(wrap(array.opt(i)));
        }
        return values;
    }

    static Map<String, Object> entries(JSONObject object) {
        Map<String, Object> entries = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            entries.put(key, wrap(object.opt(key)));
        }
        return entries;
    }

    static Object wrap(Object value) {
        if (value instanceof JSONArray && !(value instanceof a)) {
            return new a(values((JSONArray) value));
        }
        if (value instanceof JSONObject && !(value instanceof b)) {
            return new b(entries((JSONObject) value));
        }
        return value;
    }
}
