// Stand-in for GSYVideoPlayer's debug log (com.shuyu.gsyvideoplayer.utils.Debuger), not served by any registry:
// logs under the tag "GSYVideoPlayer".
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {

    private Debuger() {
    }

    public static void printfLog(String log) {
        Log.i("GSYVideoPlayer", log);
    }
}
