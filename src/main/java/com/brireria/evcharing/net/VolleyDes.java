/*
 * Turns a map of string parameters into JSON text, either passed through Des and URL-encoded or
 * returned with quotes stripped. Both methods store their result in the shared static jsonSecret
 * field and return it.
 */
package com.brireria.evcharing.net;

import com.brireria.evcharing.net.Base.Des;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyDes {

    private static String jsonSecret;
    public static String encryptDES(Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (String key : params.keySet()) {
                String value = params.get(key);
                jsonObject.put(key, value);
            }
            // Removes every backslash and turns %2F back into a slash, so {"a":"x\/y"} becomes
            // {"a":"x/y"} before encryption.
            String paramsStr = jsonObject.toString().replace("\\", "").replace("%2F", "/");
            String key = "CHANGEME";
            jsonSecret = Des.encryptDES(paramsStr, key);
        } catch (JSONException e) {
        }
        // URL-encodes the Des output so it can be placed in a URL or form value.
        return URLEncoder.encode(jsonSecret);
    }
    public static String encryptDDES(Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (String key : params.keySet()) {
                String value = params.get(key);
                jsonObject.put(key, value);
            }
            String paramsStr = jsonObject.toString().replace("\\", "").replace("%2F", "/");
            // Builds from the raw JSON text with every double quote removed and no Des step, e.g.
            // {"a":"1"} becomes {a:1}.
            jsonSecret=jsonObject.toString().replace("\"","");
        } catch (JSONException e) {
        }
        return jsonSecret;
    }

}
