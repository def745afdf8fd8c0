/*
 * Abstract analytics sink whose companion gives Java static entry points. Each entry point
 * forwards straight to TDDataTrackManager rather than to an instance, so these calls reach that
 * object whatever other subclass exists.
 */
package com.live.honey.util.datatrack

import android.util.ArrayMap
import com.live.honey.bean.PublicDataTrackBean
import com.live.honey.bean.UserDataTrackBean

/**
 * A sink for analytics: super properties, user properties and events. The static calls forward to
 * the app's sink, TDDataTrackManager.
 */
abstract class DataTrackManager {
    abstract fun trackPublicData(bean: PublicDataTrackBean?)

    abstract fun trackUserData(bean: UserDataTrackBean?)

    abstract fun trackRawData(data: ArrayMap<String, Any>?)

    abstract fun trackMapData(map: ArrayMap<String, Any>?)

    abstract fun setPageName(action: String)

    abstract fun flush()

    abstract fun stop()

    /**
     * Sends the event named by the argument, without parameters.
     */
    abstract fun applyUserId(uid: String?)

    abstract fun dispatchEvent(event: String?, args: ArrayMap<String, Any>?)

    /**
     * creator fills the event's parameter map; dispatchEvent takes an already built map instead.
     */
    abstract fun dispatchEventWithParams(event: String?, creator: ParamCreate?)

    companion object {
        @JvmStatic
        fun reportPublicData(bean: PublicDataTrackBean?) = TDDataTrackManager.trackPublicData(bean)

        @JvmStatic
        fun reportUserData(bean: UserDataTrackBean?) = TDDataTrackManager.trackUserData(bean)

        @JvmStatic
        fun reportRawData(data: ArrayMap<String, Any>?) = TDDataTrackManager.trackRawData(data)

        @JvmStatic
        fun reportMapData(map: ArrayMap<String, Any>?) = TDDataTrackManager.trackMapData(map)

        // The argument is passed unchanged to applyUserId.
        @JvmStatic
        fun setUserId(event: String?) = TDDataTrackManager.applyUserId(event)

        // flushEvents and stopTracking map to flush and stop on the same sink.
        @JvmStatic
        fun flushEvents() = TDDataTrackManager.flush()

        @JvmStatic
        fun stopTracking() = TDDataTrackManager.stop()
    }
}
