/*
 * One Gson instance is shared behind a single object, so every caller converts with Gson's default
 * settings. The readers pass a Class or a reflected Type straight to Gson, and parseJsonObject
 * builds Gson's tree form instead of a bean.
 */
package com.welvavik.core.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * One shared Gson for converting beans to and from JSON text.
 */
public class JsonUtil {
    private static final JsonUtil INSTANCE = new JsonUtil();

    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * Does the same as fromJson(String, Type); either one reads generic targets such as maps.
     */
    public <T> T fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /** Null when the text is not a JSON object. */
    public JsonObject parseJsonObject(String json) {
        JsonElement element = JsonParser.parseString(json);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
