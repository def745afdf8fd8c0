// Stand-in for the ThinkingData SDK's preset properties (cn.thinkingdata.analytics.TDPresetProperties), which no
// registry serves: the device facts the SDK adds to each event, read from android.os.Build.
package cn.thinkingdata.analytics;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.TimeZone;

public class TDPresetProperties {

    TDPresetProperties() {
    }

    public JSONObject toEventPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("#os", "Android");
            properties.put("#os_version", Build.VERSION.RELEASE);
            properties.put("#manufacturer", Build.MANUFACTURER);
            properties.put("#device_model", Build.MODEL);
            properties.put("#zone_offset", TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0);
        } catch (JSONException ignored) {
        }
        return properties;
    }
}
