/*
 * Collects request parameters in a map and turns them into an OkHttp body, either JSON through
 * Gson or a url-encoded form. Parameters are added with chained addParams calls, and then build or
 * buildFormBody is called.
 */
package com.nortanix.xindongfawu.network;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParamsBuilder {
    public static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");

    /**
     * One shared Gson instance is used for every builder.
     */
    private static Gson gson = new Gson();

    /**
     * Adding a key that already exists overwrites its value.
     */
    private Map<String, Object> map = new ArrayMap<>();

    public ParamsBuilder() {

    }

    public ParamsBuilder addParams(String key, Object value) {
        // An empty or null key throws. A null value is skipped without any error.
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException("key 不能为空！");
        }

        if (value != null) {
            map.put(key, value);
        }
        return this;
    }

    public ParamsBuilder addParams(Map<String, Object> params) {
        if (params != null && params.keySet() != null) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                addParams(key, params.get(key));
            }
        }
        return this;
    }

    public ParamsBuilder getEmptyRequestBody() {
        // Replaces the map, which discards every parameter added so far.
        map = new ArrayMap<>();
        return this;
    }

    public RequestBody build() {
        return toRequestBody();
    }

    public RequestBody buildFormBody() {
        return toFormBody();
    }

    public String toJson() {
        return gson.toJson(map);
    }

    public RequestBody toRequestBody() {
        return RequestBody.create(JSON, toJson());
    }

    public RequestBody toFormBody() {
        // Each entry becomes a url-encoded key=value pair of the form.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Values are turned into text with String.valueOf, so nested objects become their
            // toString text, not JSON.
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    public void clear() {
        if (map != null && map.size() > 0) {
            map.clear();
        }
    }
}
