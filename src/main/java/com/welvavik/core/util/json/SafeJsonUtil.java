/*
 * Builds one Gson that reads int, long, float and double fields, boxed and primitive, through
 * parse. Each value is read as text, trimmed, turned into a BigDecimal and then narrowed to the
 * field's type, so a bad value becomes zero while the rest of the document still maps.
 */
package com.welvavik.core.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * A Gson that reads a number field it cannot parse (an empty or non-numeric string) as 0 instead of
 * failing the whole document.
 */
public class SafeJsonUtil {
    private static final SafeJsonUtil INSTANCE = new SafeJsonUtil();

    private final Gson gson;

    private SafeJsonUtil() {
        // getAsString accepts JSON numbers as well as strings, so 12 and "12" both reach parse;
        // intValue drops any fraction, so "3.7" becomes 3.
        JsonDeserializer<Integer> ints = (json, type, context) -> parse(json.getAsString()).intValue();
        JsonDeserializer<Long> longs = (json, type, context) -> parse(json.getAsString()).longValue();
        JsonDeserializer<Float> floats = (json, type, context) -> parse(json.getAsString()).floatValue();
        JsonDeserializer<Double> doubles = (json, type, context) -> parse(json.getAsString()).doubleValue();
        gson = new GsonBuilder()
                .registerTypeAdapter(int.class, ints).registerTypeAdapter(Integer.class, ints)
                .registerTypeAdapter(long.class, longs).registerTypeAdapter(Long.class, longs)
                .registerTypeAdapter(float.class, floats).registerTypeAdapter(Float.class, floats)
                .registerTypeAdapter(double.class, doubles).registerTypeAdapter(Double.class, doubles)
                .create();
    }

    public static SafeJsonUtil getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    private static BigDecimal parse(String value) {
        try {
            // Trimming lets " 42 " read as 42; an empty string still throws here and ends in the
            // catch.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
