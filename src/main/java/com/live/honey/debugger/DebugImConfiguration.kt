/*
 * Four IM debug flags, all off by default. DebugConfiguration uses this class twice, for the star
 * and live sections, and Debugger's two IM wrappers keep each copy in step.
 */
package com.live.honey.debugger

import com.google.gson.annotations.SerializedName

class DebugImConfiguration {
    @SerializedName("isDebugIm")
    var debugIm: Boolean = false

    @SerializedName("isDebugSocket")
    var debugSocket: Boolean = false

    @SerializedName("isDebugToken")
    var debugToken: Boolean = false

    @SerializedName("isDebugPulse")
    var debugPulse: Boolean = false

    override fun toString(): String {
        return "DebugStarImConfiguration(isDebugIm=$debugIm, isDebugSocket=$debugSocket, isDebugToken=$debugToken, isDebugPulse=$debugPulse)"
    }


}
