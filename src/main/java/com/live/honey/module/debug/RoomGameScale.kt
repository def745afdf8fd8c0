/*
 * Parses the trimmed input as an Int and saves it as the room game scale setting, then shows a
 * toast.
 */
package com.live.honey.module.debug

import com.elmelin.hiui.HJLOG
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.SPUtils

class RoomGameScale(title: String?, showDialog: Boolean) : ItemOperate(title, showDialog) {

    override fun execute() {
        val scale = value.trim { it <= ' ' }.toString()
        HJLOG.d("RoomGameScale", "path = $scale")
        // Non-numeric input, e.g. "1.5", makes toInt throw, so the stack trace is printed and
        // nothing is stored.
        try {
            SPUtils.getInstance("SP_NAME_SETTING").put(SPKeyConstants.DEBUG_ROOM_GAME_SCALE_KEY, scale.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Toaster.show("设置成功")
    }
}
