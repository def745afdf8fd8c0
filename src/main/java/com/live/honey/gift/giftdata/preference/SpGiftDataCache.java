/*
 * A process-wide singleton that caches product JSON objects in a key-value store named
 * "MoliveGift", keyed by each object's productId string. The store is opened lazily by
 * ensureStorage, and every method that reads or writes it calls that first. save gathers the
 * products into an ordered map, writes each one as JSON text and then commits. replaceAll commits
 * a clear before it saves. getAllProducts parses every stored entry back into a JsonObject. Errors
 * are swallowed: save returns false, and getAllProducts returns whatever it had parsed before the
 * failure.
 */
package com.live.honey.gift.giftdata.preference;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.honey.gift.giftdata.giftcache.IKeyValueStorage;
import com.live.honey.gift.giftdata.giftcache.IProductDataKeyValueCache;
import com.welvavik.core.starutil.StringUtils;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SpGiftDataCache implements IProductDataKeyValueCache {
    /**
     * Null until ensureStorage first runs; it is shared by every read and write below.
     */
    public IKeyValueStorage storage;

    public static SpGiftDataCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Only opens the store on a background thread, so a later first read or write can find it
     * already open.
     */
    public void loadInBackground() {
        MoliveThreadUtils.execute(ThreadType.Normal, ()->{
            ensureStorage();
        });
    }

    /**
     * Opens storage if needed; commit writes synchronously.
     */
    public final void clearAll() {
        ensureStorage();
        if (storage != null) {
            // The clear is committed on its own here, so it is already on disk before replaceAll's
            // save stages any new entries.
            storage.clear().commit();
        }
    }

    public boolean replaceAll(JsonArray productArray) {
        clearAll();
        return save(productArray);
    }

    public final String getProductId(JsonObject productObject) {
        // A missing or JSON-null productId yields an empty string, and save skips any product
        // whose id is empty.
        if(productObject.get("productId")==null || productObject.get("productId").isJsonNull())return "";
        return productObject.get("productId").getAsString();
    }

    /**
     * jsonElement can be JsonObject or JsonArray
     * @param jsonElement product json
     * @return result
     */
    public boolean save(JsonElement jsonElement) {
        try {
            ensureStorage();

            // A repeated productId keeps its first position but takes the last object: for ids a,
            // b, a the map holds a then b, with the second a object.
            LinkedHashMap<String, JsonObject> productMap = new LinkedHashMap<>();
            if (jsonElement instanceof JsonArray) {
                // Each element must be a JsonObject; any other element throws and save returns
                // false before anything is written.
                for (JsonElement jsonProduct : jsonElement.getAsJsonArray()) {
                    String productId = getProductId(jsonProduct.getAsJsonObject());
                    if (StringUtils.isNotEmpty(productId)) {
                        productMap.put(productId, jsonProduct.getAsJsonObject());
                    }
                }
            } else {
                String productId = getProductId(jsonElement.getAsJsonObject());
                if (StringUtils.isNotEmpty(productId)) {
                    productMap.put(productId, jsonElement.getAsJsonObject());
                }
            }

            for (Map.Entry<String, JsonObject> entry : productMap.entrySet()) {
                storage.putString(entry.getKey(), entry.getValue().toString());
            }

            // If no element had a usable id, nothing is staged, but the commit still runs and its
            // result is returned.
            return storage.commit();
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static final class InstanceHolder {
        public final static SpGiftDataCache instance = new SpGiftDataCache();

        public static SpGiftDataCache getInstance() {
            return instance;
        }
    }

    /**
     * Synchronized, so two threads calling this at once open the store only once.
     */
    public final synchronized void ensureStorage() {
        if (storage == null) {
            storage = SpKvStorage.open("MoliveGift");
        }
    }

    public Map<String, JsonObject> getAllProducts() {
        ensureStorage();
        Map<String, JsonObject> allProductsMap = new HashMap<>();
        synchronized (this) {
            try {
                // A HashMap is filled, so the order that save kept is lost on read; a value that
                // is not a String throws and ends the loop early.
                Map<String, ?> allData = storage.getAll();
                for (Map.Entry<String, ?> next : allData.entrySet()) {
                    String key = next.getKey();
                    String value = (String) next.getValue();
                    allProductsMap.put(key, new JsonParser().parse(value).getAsJsonObject());
                }
            } catch (Throwable ignore) {
            }
        }
        return allProductsMap;
    }
}
