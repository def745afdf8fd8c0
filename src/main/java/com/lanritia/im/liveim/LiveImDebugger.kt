/*
 * Lets debug builds simulate IM failures through process-wide switches. The setters store raw
 * flags, and each is-reader reports its flag only while enabled is true, logging every read to the
 * LINK_CORE tracker under the name Debugger.LiveIm. Flags keep their values while enabled is off,
 * so switching it back on restores the earlier simulation. The fields are @JvmField, so Java code
 * that reads them directly sees the raw flags without the enabled gate.
 */
package com.lanritia.im.liveim

import live.mobile.android.track.ITracker
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

object LiveImDebugger : ILiveImDebugger {

    // debugger是否生效
    @JvmField
    var enabled: Boolean = false
    // socket连接是否失效
    @JvmField
    var imSocketInvalid = false
    // token是否失效
    @JvmField
    var imTokenInvalid = false
    // 心跳是否丢包
    @JvmField
    var imPulseLost = false

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setImPulseLost(pulseLost: Boolean) {
        this.imPulseLost = pulseLost
    }

    override fun setImSocketInvalid(socketInvalid: Boolean) {
        this.imSocketInvalid = socketInvalid
    }

    override fun setImTokenInvalid(tokenInvalid: Boolean) {
        this.imTokenInvalid = tokenInvalid
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun isImPulseLost(): Boolean {
        // With enabled false this yields false even when imPulseLost is true; the two readers
        // below gate the same way.
        val readValue = if (isEnabled()) imPulseLost else false
        val tracker: ITracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.setName("Debugger.LiveIm")
        tracker.log(LogLevel.INFO, "imPulseLost: $readValue")
        return readValue
    }

    fun isImSocketInvalid(): Boolean {
        val readValue = if (isEnabled()) imSocketInvalid else false
        val tracker: ITracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.setName("Debugger.LiveIm")
        tracker.log(LogLevel.INFO, "imSocketInvalid: $readValue")
        return readValue
    }

    fun isImTokenInvalid(): Boolean {
        val readValue = if (isEnabled()) imTokenInvalid else false
        val tracker: ITracker = Tracker.getTracker(TrackType.LINK_CORE)
        tracker.setName("Debugger.LiveIm")
        tracker.log(LogLevel.INFO, "imTokenInvalid: $readValue")
        return readValue
    }
}
