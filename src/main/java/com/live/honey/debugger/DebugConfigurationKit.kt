/*
 * Adds a DoKit tool entry whose name and icon come from app resources. Clicking it opens
 * DebugConfigurationFragment full screen, and closing that page saves the configuration. Both
 * hooks only log.
 */
package com.live.honey.debugger

import android.content.Context
import android.os.Bundle
import com.didichuxing.doraemonkit.DoKit
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.elmelin.hiui.HJLOG
import com.live.honey.R

class DebugConfigurationKit : AbstractKit() {

    override val name: Int
        get() = R.string.kit_name_honey_debug_configuration

    override val icon: Int
        get() = R.drawable.dk_ic_controller_normal_white_24dp

    override val isInnerKit: Boolean
        get() = true

    /**
     * No setup happens at app start; saved values reach the modules only through
     * Debugger.loadConfiguration.
     */
    override fun onAppInit(context: Context?) {
        HJLOG.debug("DebugConfigurationKit", "DebugConfigurationKit.onAppInit")
    }

    override fun onClick(context: Context?) {
        HJLOG.debug("DebugConfigurationKit", "DebugConfigurationKit.onClick")

        // Opens the page in DoKit's full-screen page host with an empty argument Bundle.
        DoKit.launchFullScreen(DebugConfigurationFragment::class.java, context, Bundle())
    }

}
