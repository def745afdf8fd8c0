/*
 * Parses the trimmed input as a Long and saves it as the voice call time setting in the setting
 * preferences file, then shows a toast.
 */
package com.live.honey.module.debug

import com.elmelin.hiui.HJLOG
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.SPUtils

class VoiceCallTime(title: String?, showDialog: Boolean) : ItemOperate(title, showDialog) {

    override fun execute() {
        val callTime = value.trim { it <= ' ' }.toString()
        HJLOG.d("VoiceCallTime", "path = $callTime")
        // Stored as Long; input must be a whole number, otherwise it is rejected.
        val time = callTime.toLongOrNull()
        // For example, "30" is saved as 30L, while "30s" or an empty entry gives null, so nothing
        // is saved.
        if (time == null) {
            Toaster.show("请输入数字")
            return
        }
        SPUtils.getInstance("SP_NAME_SETTING").put(SPKeyConstants.DEBUG_VOICE_CALL_TIME_KEY, time)

        Toaster.show("设置成功")
    }
}
