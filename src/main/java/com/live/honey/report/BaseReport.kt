package com.live.honey.report

import android.util.ArrayMap
import com.live.honey.util.datatrack.ParamCreate
import com.live.honey.util.datatrack.TDDataTrackManager

/**
 * Base of the event reports: send hands one named event with its parameters to the data tracker.
 */
abstract class BaseReport {

    /**
     * Sends the event with a copy of params; without params the event goes out bare.
     */
    @JvmOverloads
    fun send(action: String?, params: ArrayMap<String, *>? = null) {
        send(action, block = { map ->
            if (params != null) {
                map.putAll(params)
            }
        })
    }

    /**
     * block fills the parameter map of the event before it is sent.
     */
    fun send(action: String?, block: ParamCreate?) {
        TDDataTrackManager.dispatchEventWithParams(action, block)
    }
}
