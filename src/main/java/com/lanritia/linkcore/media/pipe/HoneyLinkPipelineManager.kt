/*
 * Process-wide holder of a single pipeline. init creates it once on the main thread, and release
 * tears it down so a later init builds a new one.
 */
package com.lanritia.linkcore.media.pipe

import android.content.Context
import android.os.Looper
import com.lanritia.linkcore.media.callback.HoneyMediaCallbackFilter
import com.lanritia.linkcore.util.NetUtil

object HoneyLinkPipelineManager {
    var pipeline: IHoneyLinkPipeline? = null
        private set
    private var netUtil: NetUtil? = null

    fun init(context: Context?, filter: HoneyMediaCallbackFilter) {
        // Any other thread throws before anything is created.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("main thread call")
        }
        if (netUtil == null && context != null) {
            netUtil = NetUtil(context)
        }
        if (pipeline == null) {
            pipeline = HoneyLinkPipeline(context, filter)
        }
    }

    fun release() {
        netUtil = null
        pipeline?.release()
        pipeline = null
    }
}
