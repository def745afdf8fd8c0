/*
 * Parses a goto string as JSON and reads the title, action, params and action id from its nested
 * "m" object, under the keys t, a, prm and a_id. Each value defaults to an empty string. The
 * constructor never throws: any failure, including a missing "m" object, is logged and leaves
 * valid false, so callers check isValid before trusting the fields.
 */
package com.welvavik.core.innergoto;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import org.json.JSONObject;

/**
 * goto解析器
 */
public class GotoParser {
    public static GotoParser parse(String gotoStr) {
        return new GotoParser(gotoStr);
    }

    public GotoParser(String gotoStr) {
        this.gotoStr = gotoStr;
        try {
            JSONObject json = new JSONObject(gotoStr);
            JSONObject m = json.optJSONObject("m");
            title = m.optString("t", "");
            actionGoto = m.optString("a", "");
            params = m.optString("prm", "");
            actionId = m.optString("a_id", "");
            // Set last, so it is true only when every earlier read succeeded.
            valid = true;
        } catch (Throwable e) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("GotoParser").log(LogLevel.ERROR, gotoStr + ": " + e);
        }
    }

    public String getActionGoto() {
        return actionGoto;
    }

    public String getParams() {
        return params;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public String toString() {
        return "GotoParser{" +
                "gotoStr='" + gotoStr + '\'' +
                ", title='" + title + '\'' +
                ", actionGoto='" + actionGoto + '\'' +
                ", params='" + params + '\'' +
                ", actionId='" + actionId + '\'' +
                ", valid=" + valid +
                '}';
    }


    public String gotoStr;
    /**
     * These defaults remain when parsing fails partway, so the getters return empty strings rather
     * than null.
     */
    public String title = "";
    public String actionGoto = "";
    public String params = "";
    public String actionId = "";
    public boolean valid = false;
}
