// Stand-in for the ThinkingData Android SDK (cn.thinkingdata.analytics.TDAnalytics), which no registry serves.
// Nothing is sent: events are built as the SDK would (event name, time corrected by calibrateTime, distinct and account
// id, super properties, #duration after timeEvent) and written to the log (tag "ThinkingAnalytics"); user properties and
// ids are kept in memory for the process.
package cn.thinkingdata.analytics;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class TDAnalytics {

    private static final String TAG = "ThinkingAnalytics";

    /**
     * This is a fresh random id on every process start, whereas the ThinkingData SDK keeps the
     * distinct id it generates across launches.
     */
    private static final String DISTINCT_ID = UUID.randomUUID().toString();
    private static final JSONObject SUPER_PROPERTIES = new JSONObject();
    private static final JSONObject USER_PROPERTIES = new JSONObject();
    private static final Map<String, Long> EVENT_TIMERS = new HashMap<>();
    private static String sAccountId;

    private TDAnalytics() {
    }

    public static String getDistinctId() {
        return DISTINCT_ID;
    }

    public static synchronized void login(String accountId) {
        sAccountId = accountId;
    }

    public static synchronized void logout() {
        sAccountId = null;
    }

    public static synchronized void setSuperProperties(JSONObject properties) {
        merge(SUPER_PROPERTIES, properties);
    }

    public static synchronized void userSet(JSONObject properties) {
        merge(USER_PROPERTIES, properties);
        Log.d(TAG, "user_set " + properties);
    }

    public static synchronized void userSetOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!USER_PROPERTIES.has(key)) {
                put(USER_PROPERTIES, key, properties.opt(key));
            }
        }
        Log.d(TAG, "user_setOnce " + properties);
    }

    public static synchronized void timeEvent(String eventName) {
        EVENT_TIMERS.put(eventName, SystemClock.elapsedRealtime());
    }

    public static void track(String eventName) {
        track(eventName, null);
    }

    public static synchronized void track(String eventName, JSONObject properties) {
        JSONObject props = new JSONObject();
        merge(props, SUPER_PROPERTIES);
        merge(props, properties);
        Long start = EVENT_TIMERS.remove(eventName);
        if (start != null) {
            put(props, "#duration", (SystemClock.elapsedRealtime() - start) / 1000.0);
        }
        JSONObject event = new JSONObject();
        put(event, "#type", "track");
        put(event, "#event_name", eventName);
        put(event, "#time", ThinkingAnalyticsSDK.currentTimeMillis());
        put(event, "#distinct_id", DISTINCT_ID);
        put(event, "#account_id", sAccountId);
        put(event, "properties", props);
        Log.d(TAG, event.toString());
    }

    public static TDPresetProperties getPresetProperties() {
        return new TDPresetProperties();
    }

    /**
     * Lets the page's ThinkingData H5 SDK hand its events over (as "ThinkingData_APP_JS_Bridge").
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public static void setJsBridge(WebView webView) {
        if (webView != null) {
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void thinkingdata_track(String event) {
                    // Events from the page are only logged here, whereas the SDK records and sends
                    // them like native events.
                    Log.d(TAG, "h5 " + event);
                }
            }, "ThinkingData_APP_JS_Bridge");
        }
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(into, key, from.opt(key));
        }
    }

    private static void put(JSONObject into, String key, Object value) {
        try {
            into.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
