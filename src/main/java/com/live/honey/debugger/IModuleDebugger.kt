/*
 * Contract for a debugger that has one master on/off switch.
 */
package com.live.honey.debugger

interface IModuleDebugger {
    fun setModuleEnabled(enabled: Boolean)
}
