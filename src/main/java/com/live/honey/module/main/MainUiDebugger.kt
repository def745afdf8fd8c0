/*
 * Holds in-memory debug switches for the main UI tab. They are set through the IMainUiDebugger
 * setters and read through two getters. The getters ignore the stored values unless debugEnabled
 * is on, and log every read.
 */
package com.live.honey.module.main

import com.elmelin.hiui.HJLOG

object MainUiDebugger : IMainUiDebugger {
    // 总的开关
    var debugEnabled: Boolean = false
    private var useDebugMainUiTab = false
    /**
     * debugMainUiTabModeConfig returns -1 when debugging is on but setDisplayMode was never
     * called.
     */
    private var debugMainUiTabMode = -1

    val isDebugEnabled: Boolean
        get() = debugEnabled


    val isUseDebugMainUiTab: Boolean
        get() {
            val useTab = if (this.isDebugEnabled) this.useDebugMainUiTab else false
            HJLOG.debug("Debugger.MainUi", "isUseDebugMainUiTab: $useTab")
            return useTab
        }

    override fun setModuleEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    override fun setPanelVisible(visible: Boolean) {
        useDebugMainUiTab = visible
    }


    override fun setDisplayMode(mode: Int) {
        debugMainUiTabMode = mode
    }


    val debugMainUiTabModeConfig: Int
        get() {
            // With debugging off the mode is always 5, whatever setDisplayMode stored. For
            // example, enabled with mode 2 gives 2, and disabled gives 5.
            val mode = if (this.isDebugEnabled) this.debugMainUiTabMode else 5
            HJLOG.debug("Debugger.MainUi", "getDebugMainUiTabModeConfig: $mode")
            return mode
        }


}
