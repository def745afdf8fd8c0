/*
 * Serves the "http" command from web content. handle reads method, url, data and callback from the
 * JSON, then runs request on a background thread. request flattens nested data into string fields,
 * checks the URL host against WebConfigSettings and calls the shared requester synchronously. It
 * then posts either the raw response text or a fixed error JSON to the named page callback on the
 * main thread.
 */
package com.welvavik.core.xwebview;

import android.text.TextUtils;

import com.welvavik.core.mklibrary.core.http.IHttpRequester;
import com.welvavik.core.mklibrary.core.http.MKHttpHandler;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpBridge extends IXBridge {

    public HttpBridge(XWebView webView) {
        super(webView);
    }

    @Override
    public boolean handle(String cmd, String method, JSONObject json) {
        // Only "request" does anything, and handle returns false in every case, since the response
        // arrives later through the callback.
        switch (method) {
            case "request": {
                // A missing method defaults to get; a missing url or callback becomes an empty
                // string, and request rejects an empty url.
                String rMethod = json.optString("method", "get");
                String url = json.optString("url");
                JSONObject data = json.optJSONObject("data");
                String callback = json.optString("callback");

                MoliveThreadUtils.execute(ThreadType.Normal, new Runnable() {
                    @Override
                    public void run() {
                        request(url, rMethod, data, callback);
                    }
                });
             }
        }
        return false;
    }

    public final void request(String url, String method, JSONObject recvSignParams, String callback) {
        // Without an initialized handler no callback is posted, so the page gets no reply.
        if (!MKHttpHandler.getInstance().isInitialized()) {
            Tracker.INSTANCE.getTracker(TrackType.WEBKIT)
                    .tag("XWebView")
                    .log(LogLevel.ERROR, "IHttpRequester not initialized yet, skip http request");
            return;
        }
        IHttpRequester requester = MKHttpHandler.getInstance().getRequester();
        Map<String, String> params = new HashMap<>();
        if (recvSignParams != null) {
            flattenParams(params, recvSignParams, null);
        }
        String result;
        // A blocked or empty URL is treated like a failed request, so the page still receives the
        // error JSON below.
        if (TextUtils.isEmpty(url) || !WebConfigSettings.isAllowedUrl(url)) {
            Tracker.INSTANCE.getTracker(TrackType.WEBKIT)
                    .tag("XWebView")
                    .log(LogLevel.ERROR, "http request url host not allowed, skip http request");
            result = null;
        } else if ("get".equalsIgnoreCase(method)) {
            result = requester.getSync(url, params, null);
        } else {
            result = requester.postSync(url, params, null);
        }
        // Empty or null responses become {"ec":-1,"em":...,"data":""}, so the callback gets JSON
        // text in that case too.
        if (TextUtils.isEmpty(result)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ec", -1);
                jsonObject.put("em", "Network request failed, please try again later");
                jsonObject.put("data", "");
                postResult(callback, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            postResult(callback, result);
        }
    }

    /**
     * Walks obj depth-first and writes one string entry per leaf, using path as a format string
     * with a %s slot for the next key. Example: {"a":{"b":1},"c":[5,{"d":2}]} yields a[b]=1,
     * c[0]=5 and c[1][d]=2. Empty arrays and empty objects add nothing.
     */
    public static void flattenParams(Map<String, String> result, JSONObject obj, String path) {
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = obj.opt(key);
            if (value == null) {
                continue;
            }
            if (value instanceof JSONObject) {
                flattenParams(result, (JSONObject) value, buildIndexedKey(path, key, -1));
                continue;
            }
            if (value instanceof JSONArray) {
                JSONArray arr = (JSONArray) value;
                int length = arr.length();
                for (int i = 0; i < length; i++) {
                    Object item = arr.opt(i);
                    if (item == null) {
                        continue;
                    }
                    if (item instanceof JSONObject) {
                        flattenParams(result, (JSONObject) item, buildIndexedKey(path, key, i));
                    } else {
                        result.put(buildKey(path, key) + "[" + i + "]", item.toString());
                    }
                }
                continue;
            }
            result.put(buildKey(path, key), value.toString());
        }
    }

    public static String buildKey(String path, String key) {
        // path already has its percent signs escaped, so only its %s slot is filled with key.
        return isEmpty(path) ? key : String.format(path, key);
    }

    public static String buildIndexedKey(String path, String key, int index) {
        String indexStr = "[%s]";
        if (index >= 0) {
            indexStr = "[" + index + "][%s]";
        }
        String prefix = isEmpty(path) ? key : String.format(path, key);
        // Percent signs in the prefix are doubled because the result becomes the next format
        // string; a key like 50% would otherwise give "50%[%s]", which String.format rejects.
        return prefix.replace("%", "%%") + indexStr;
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

}
