/*
 * General switch section: seven flags, all off by default. Each one is passed to one setter on
 * Debugger's switch wrapper, and that wrapper stores the value back into the same field.
 */
package com.live.honey.debugger

import com.google.gson.annotations.SerializedName

class DebugSwitchConfiguration {
    @SerializedName("isDebuggable")
    var debuggable: Boolean = false

    @SerializedName("isDebugReport")
    var debugReport: Boolean = false

    @SerializedName("isDebugFastVelocity")
    var debugFastVelocity: Boolean = false

    @SerializedName("isDebugSvgaInfoShow")
    var debugSvgaInfoShow: Boolean = false

    @SerializedName("isDebugAllowDestroyActivities")
    var debugAllowDestroyActivities: Boolean = false

    /**
     * Fed to setLogEnabled and written back by it, since the switch debugger has no setter with
     * this name.
     */
    @SerializedName("isDebugOutRoomDrama")
    var debugOutRoomDrama: Boolean = false

    @SerializedName("isDebugUseAppPhotoPicker")
    var debugUseAppPhotoPicker: Boolean = false

    override fun toString(): String {
        return "DebugSwitchConfiguration(isDebuggable=$debuggable, isDebugReport=$debugReport, isDebugFastVelocity=$debugFastVelocity, isDebugSvgaInfoShow=$debugSvgaInfoShow, isDebugOutRoomDrama=$debugOutRoomDrama, isDebugAllowDestroyActivities=$debugAllowDestroyActivities, isDebugUseAppPhotoPicker=$debugUseAppPhotoPicker)"
    }
}
