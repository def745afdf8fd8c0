/*
 * A DoKit page titled for test configuration that saves and re-applies Debugger's configuration
 * whenever its view is destroyed.
 */
package com.live.honey.debugger

import com.didichuxing.doraemonkit.kit.core.AbsDoKitFragment

/**
 * 测试配置页面
 */
class DebugConfigurationFragment : AbsDoKitFragment() {
    override fun initTitle(): String {
        return "测试配置"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Debugger.saveConfiguration()
    }
}
