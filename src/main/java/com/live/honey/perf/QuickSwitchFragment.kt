/*
 * DoKit fragment whose only behavior is supplying its page title.
 */
package com.live.honey.perf

import com.didichuxing.doraemonkit.kit.core.AbsDoKitFragment

class QuickSwitchFragment : AbsDoKitFragment() {
    override fun initTitle(): String {
        return "快捷开关"
    }

}
