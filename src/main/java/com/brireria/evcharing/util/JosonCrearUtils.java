/*
 * Serialises any object to JSON with one shared Gson and wraps it as an OkHttp request body typed
 * application/json UTF-8.
 */
package com.brireria.evcharing.util;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JosonCrearUtils {
    static Gson gson = new Gson();
    public static RequestBody createJsonByPojo(Object obj) {
        String strEntity = gson.toJson(obj);
        return  RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                ,strEntity);
    }
}
