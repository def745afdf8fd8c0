package com.live.honey.module.debug

import com.elmelin.hiui.HJLOG
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.SPUtils

class VoiceCallTime(title: String?, showDialog: Boolean) : ItemOperate(title, showDialog) {

    override fun operate() {
        val callTime = input.trim { it <= ' ' }.toString()
        HJLOG.d("VoiceCallTime", "path = $callTime")
        // Stored as Long; input must be a whole number, because toLong throws otherwise.
        SPUtils.getInstance("SP_NAME_SETTING").put(SPKeyConstants.SP_KEY_VOICE_CALL_TIME, callTime.toLong())

        Toaster.show("设置成功")
    }
}
