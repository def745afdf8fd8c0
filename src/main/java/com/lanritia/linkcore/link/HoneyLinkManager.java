/*
 * Holds one process-wide IHoneyLink, creating a HoneyLink on the first main-thread init and
 * releasing it on release, so a later init builds a new one.
 */
package com.lanritia.linkcore.link;

import android.content.Context;
import android.os.Looper;

import com.lanritia.linkcore.callback.HoneyLinkCallback;
import com.lanritia.linkcore.config.HoneyLinkConfig;
import com.lanritia.logutil.LogUtil;

public class HoneyLinkManager {

    public IHoneyLink link;

    public static final HoneyLinkManager instance = new HoneyLinkManager();

    public static HoneyLinkManager getInstance() {
        return instance;
    }

    public IHoneyLink getLink() {
        return (link != null ? link : null);
    }

    public void init(Context context, HoneyLinkCallback callback) {
        // Throws when called off the main thread, before any state changes.
        if(Looper.myLooper() != Looper.getMainLooper()){
            throw new RuntimeException("main thread call");
        }
        LogUtil.logInit(HoneyLinkConfig.getInstance().describe());

        // Later init calls while a link exists are ignored, including their context and callback.
        if (link == null) {
            link = new HoneyLink(context, callback);
        }
    }

    public void release() {
        if (link != null) {
            link.releaseLink();
            link = null;
        }
    }
}
