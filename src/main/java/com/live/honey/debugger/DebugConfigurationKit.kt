package com.live.honey.debugger

import android.content.Context
import android.os.Bundle
import com.didichuxing.doraemonkit.DoKit
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.didichuxing.doraemonkit.kit.core.DoKitManager
import com.elmelin.hiui.HJLOG
import com.live.honey.R

/**
 * DoKit entry that opens the test configuration page.
 */
class DebugConfigurationKit : AbstractKit() {

    override val name: Int
        get() = R.string.kit_name_honey_debug_configuration

    override val icon: Int
        get() = R.drawable.dk_ic_controller_normal_white_24dp

    override val isInnerKit: Boolean
        get() = true

    override fun onInstall(context: Context) {
        HJLOG.debug("DebugConfigurationKit", "DebugConfigurationKit.onInstall")
    }

    override fun onClick(context: Context) {
        HJLOG.debug("DebugConfigurationKit", "DebugConfigurationKit.onClick")

        // The page is located by the fragment's canonical class name and opened with an empty
        // argument Bundle. The fragment must stay a named top-level class for this lookup to work.
        DoKit.openPage(
            DoKitManager.NORMAL_FRAGMENT_KIT_DIALOGFRAGMENT,
            "测试配置",
            DebugConfigurationUtils.builder.setFragmentClass(DebugConfigurationFragment::class.java.canonicalName)
                .setParams(Bundle())
        )
    }

}
