/*
 * Stores the trimmed input as the room game model debug string in the setting preferences file and
 * shows a toast, with no format check.
 */
package com.live.honey.module.debug

import com.elmelin.hiui.HJLOG
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.SPUtils

class RoomGameModel(title: String?, showDialog: Boolean) : ItemOperate(title, showDialog) {

    override fun execute() {
        val path = value.trim { it <= ' ' }.toString()
        HJLOG.d("RoomGameModel", "path = $path")
        SPUtils.getInstance("SP_NAME_SETTING").put(SPKeyConstants.DEBUG_ROOM_GAME_MODEL_KEY, path)

        Toaster.show("设置成功")
    }
}
