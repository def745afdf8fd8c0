/*
 * Adds info-panel visibility and display-mode controls to the IModuleDebugger contract.
 */
package com.live.honey.module.main

import com.live.honey.debugger.IModuleDebugger

interface IMainUiDebugger : IModuleDebugger {
    //设置信息窗口可视性
    fun setPanelVisible(isVisible: Boolean)

    //设置信息展示模式
    fun setDisplayMode(mode: Int)
}
