/*
 * Static registry shared by GotoHelper. logics holds the IGotoLogic list, which is tried in
 * insertion order, and handler receives gotos that are unsupported or invalid.
 */
package com.welvavik.core.innergoto;

import com.welvavik.core.toast.Toaster;

import java.util.ArrayList;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class GotoSettings {
    /**
     * There is no duplicate check, so adding the same logic twice makes it tried twice.
     */
    public static void addLogic(IGotoLogic logic) {
        logics.add(logic);
    }

    public interface GotoHandler {
        /**
         * 不支持这个goto
         */
        void onUnsupported(GotoParser gotoParser);

        /**
         * 非法的goto
         */
        void onInvalid(String gotoStr);
    }

    public static void setHandler(GotoHandler gotoHandler) {
        handler = gotoHandler;
    }

    public static GotoHandler getHandler() {
        return handler;
    }

    public static ArrayList<IGotoLogic> logics = new ArrayList<>();
    /**
     * The default handler logs unsupported gotos as warnings and shows a toast, while invalid ones
     * are only logged at debug level. After setHandler(null), GotoHelper skips both reports.
     */
    public static GotoHandler handler = new GotoHandler() {
        @Override
        public void onUnsupported(GotoParser gotoParser) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("GotoHelper").log(LogLevel.WARN, "goto : " + gotoParser + " is no supported.");
            Toaster.show("当前版本不支持此功能");
        }

        @Override
        public void onInvalid(String gotoStr) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("GotoHelper").log(LogLevel.DEBUG, "goto : " + gotoStr + " is invalid.");
        }
    };

    public static ArrayList<IGotoLogic> getLogics() {
        return logics;
    }
}
