/*
 * Resets the guild new-guide flag to false in the default shared preferences.
 */
package com.live.honey.module.debug

import com.blankj.utilcode.util.SPUtils

/**
 * 重置公会新引导标记
 */
class GuildGuideModel(key: String) : ItemOperate(key) {

    override fun execute() {
        SPUtils.getInstance().put("SP_KEY_GUILD_NEW_GUIDE",false)
    }
}
