/*
 * Main UI section: two flags off by default and a display mode of 5, which apply passes to
 * setDisplayMode.
 */
package com.live.honey.debugger

import com.google.gson.annotations.SerializedName

class DebugMainUiConfiguration {
    @SerializedName("isDebuggable")
    var debuggable: Boolean = false

    @SerializedName("isDebuggableMainUiTab")
    var debuggableMainUiTab: Boolean = false

    @SerializedName("DebugMainUiTabMode")
    var debugMainUiTabMode: Int = 5

}
