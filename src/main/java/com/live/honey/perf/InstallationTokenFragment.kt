/*
 * DoKit fragment whose only behavior is supplying its page title.
 */
package com.live.honey.perf

import com.didichuxing.doraemonkit.kit.core.AbsDoKitFragment

class InstallationTokenFragment : AbsDoKitFragment() {
    override fun initTitle(): String {
        return "AB实验 - 测试设备Token"
    }

}
