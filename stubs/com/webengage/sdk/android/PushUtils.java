// Stand-in for the WebEngage SDK: turns a JSON push body into the key-value map that receive() takes.
package com.webengage.sdk.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PushUtils {

    private PushUtils() {
    }

    public static Map<String, String> prepareMap(String content) {
        Map<String, String> map = new HashMap<>();
        if (content == null) return map;
        try {
            JSONObject json = new JSONObject(content);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException notJson) {
            return map;
        }
        return map;
    }
}
