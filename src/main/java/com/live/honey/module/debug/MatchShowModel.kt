/*
 * Saves the trimmed input as the debug match-show setting in the setting preferences file, then
 * launches MainActivity from the current top activity and shows a toast.
 */
package com.live.honey.module.debug

import com.elmelin.hiui.HJLOG
import com.live.honey.module.main.MainActivity
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

class MatchShowModel(title: String?, showDialog: Boolean) : ItemOperate(title, showDialog) {

    override fun execute() {
        val path = value.trim { it <= ' ' }.toString()
        HJLOG.d("MatchShowModel", "path = $path")
        // Empty input is stored as an empty string rather than rejected.
        SPUtils.getInstance("SP_NAME_SETTING").put(SPKeyConstants.DEBUG_MATCH_SHOW_KEY, path)
        val currentActivity = ActivityUtils.getTopActivity()
        MainActivity.start(currentActivity)

        Toaster.show("设置成功")
    }
}
