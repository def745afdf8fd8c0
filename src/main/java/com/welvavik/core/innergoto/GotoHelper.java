/*
 * Runs a goto string. openGoto first rejects a null context or an empty string. dispatch then
 * parses the string, offers it to each logic registered in GotoSettings in order until one accepts
 * it, and otherwise reports it to the GotoSettings handler. The result is true only when some
 * logic claims the goto.
 */
package com.welvavik.core.innergoto;

import android.content.Context;
import android.text.TextUtils;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class GotoHelper {

    public static boolean openGoto(Context context, String gotoStr) {
        if (context == null) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("GotoHelper").log(LogLevel.WARN, "context is null");
            return false;
        }
        if (TextUtils.isEmpty(gotoStr)) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("GotoHelper").log(LogLevel.WARN, "action is null");
            return false;
        }

        return dispatch(context, gotoStr, null);
    }

    public static boolean dispatch(Context context, String gotoStr, Object userData) {
        try {
            GotoParser gotoParser = GotoParser.parse(gotoStr);
            // An unparseable string goes to onInvalid and is never offered to any logic.
            if (!gotoParser.isValid()) {
                if (GotoSettings.getHandler() != null) {
                    GotoSettings.getHandler().onInvalid(gotoStr);
                }
                return false;
            }

           // The first logic returning true wins, and later ones are not asked.
           for (IGotoLogic gotoLogic : GotoSettings.getLogics()) {
               if (gotoLogic.handle(context, gotoParser, userData)) {
                   return true;
               }
           }

           if (GotoSettings.getHandler() != null) {
               if (GotoSettings.getHandler() != null) {
                   GotoSettings.getHandler().onUnsupported(gotoParser);
               }
           }
        } catch (Exception e) {
            // Any exception from parsing or from a logic is reported as invalid and logged, and
            // the call then returns false.
            if (GotoSettings.getHandler() != null) {
                GotoSettings.getHandler().onInvalid( gotoStr);
            }

            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("GotoHelper").log(LogLevel.ERROR, gotoStr + ": " + e);
        }

        return false;
    }
}
