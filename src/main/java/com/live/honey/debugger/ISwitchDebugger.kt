/*
 * Adds per-feature switch setters to the module switch; SwitchDebugger implements every one of
 * them.
 */
package com.live.honey.debugger

interface ISwitchDebugger : IModuleDebugger {
    fun setLogEnabled(enabled: Boolean)
    fun setFastVelocity(enabled: Boolean)
    fun setUseAppPhotoPicker(enabled: Boolean)
    fun setReportable(enabled: Boolean)
    fun setSvgaInfoShow(enabled: Boolean)
    fun setAllowDestroyActivities(enabled: Boolean)
}
