/*
 * Adds a second DoKit tool entry with its own resource name and icon. Clicking it opens
 * DebugHelperFragment full screen with an empty argument Bundle. Its app-init hook only logs, and
 * it keeps no state.
 */
package com.live.honey.debugger

import android.content.Context
import android.os.Bundle
import com.didichuxing.doraemonkit.DoKit
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.elmelin.hiui.HJLOG
import com.live.honey.R

class DebugHelperKit : AbstractKit() {

    override val name: Int
        get() = R.string.kit_name_honey_debug_helper

    override val icon: Int
        get() = R.drawable.dk_ic_debug_normal_white_24dp

    override val isInnerKit: Boolean
        get() = true

    /**
     * Only logs; registering or loading anything at app start is left to other code.
     */
    override fun onAppInit(context: Context?) {
        HJLOG.debug("DebugHelperKit", "DebugHelperKit.onAppInit")
    }

    override fun onClick(context: Context?) {
        HJLOG.debug("DebugHelperKit", "DebugHelperKit.onClick")

        // Opens the page in DoKit's full-screen page host; its title comes from the fragment's initTitle.
        DoKit.launchFullScreen(DebugHelperFragment::class.java, context, Bundle())
    }

}
