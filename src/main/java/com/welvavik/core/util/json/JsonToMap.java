package com.welvavik.core.util.json;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonToMap {

    /** Reads a JSON object into a map of its keys and plain values (numbers become Double). */
    public static Map<String, Object> toMap(String json) {
        return JsonUtil.getInstance().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
