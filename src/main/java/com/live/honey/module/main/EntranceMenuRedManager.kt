package com.live.honey.module.main

import android.text.TextUtils
import com.live.honey.util.SPKeyConstants
import com.blankj.utilcode.util.SPUtils

/**
 * 菜单红点状态 管理器
 */
object EntranceMenuRedManager {

    //用户触发过的 菜单key 主要用于 管理入口 红点显示
    private val redMenuKeys: MutableSet<String> = mutableSetOf()

    @Synchronized
    fun addRedKeys(keys: List<String>?) {
        // Reloads stored keys first, so keys is merged into them rather than replacing them; a null
        // keys only rewrites storage.
        loadRedKeys()
        keys?.let {
            redMenuKeys.addAll(it)
        }
        saveRedKeys()
    }

    /**
     *判断是否有触发过 主要用于 管理入口 红点显示
     */
    @Synchronized
    fun hasRedKey(key: String?): Boolean {
        if (TextUtils.isEmpty(key)) return false
        return redMenuKeys.contains(key)
    }

    @Synchronized
    fun loadRedKeys(): Set<String> {
        // Memory is overwritten from storage; the live set is returned, not a copy.
        redMenuKeys.clear()
        val keys = SPUtils.getInstance().getStringSet(SPKeyConstants.MENU_IDS_RED_DOT_KEY)
        keys?.let {
            redMenuKeys.addAll(it)
        }
        return redMenuKeys
    }

    /**
     * 清空红点key
     */
    fun clearRedKeys() {
        redMenuKeys.clear()
    }

    @Synchronized
    fun removeRedKey(key: String?) {
        if (TextUtils.isEmpty(key)) return
        if (hasRedKey(key)) {
            redMenuKeys.remove(key)
        }
        saveRedKeys()
    }


    @Synchronized
    fun saveRedKeys() {
        SPUtils.getInstance().put(SPKeyConstants.MENU_IDS_RED_DOT_KEY, redMenuKeys)
    }

}
