/*
 * Keeps the app configuration as JSON in the SP_NAME_CONFIG preference store, with an in-memory
 * copy in cachedConfig, and exposes its fields as read-only properties. Most getters go through
 * getConfig, which prefers the in-memory copy and otherwise parses the stored JSON. When no
 * configuration is available, they fall back to null, zero, false, an empty string or the default
 * tab mode. Writers such as the tabMode setter and setRoomId change the loaded object and then
 * pass it to saveConfig, which updates both the memory copy and the store.
 */
package com.live.honey.module.config

import android.text.TextUtils
import com.live.honey.bean.ConfigBean
import com.live.honey.bean.FacebookFansData
import com.live.honey.bean.MainTabConfig
import com.live.honey.bean.SplashScreenAd
import com.live.honey.bean.im.AlertBean
import com.live.honey.module.main.MainTabManager
import com.live.honey.module.main.MainUiDebugger
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils

object ConfigUtil {
    @JvmField
    val instance = this

    /**
     * Within this object only saveConfig assigns it; while it is null, getConfig falls back to the
     * stored JSON.
     */
    @JvmField
    var cachedConfig: ConfigBean? = null

    val adminLevel: Int
        get() {
            return getConfig()?.adminLevel ?: 0
        }

    val mediaAppId: String?
        get() {
            return getConfig()?.mediaConfig?.appId
        }

    val mediaSecret: String?
        get() {
            return getConfig()?.mediaSecret
        }

    fun getConfig(): ConfigBean? {
        cachedConfig?.let {
            return it
        }
        // The parsed result is not kept in cachedConfig, so every call repeats the read and parse
        // until saveConfig has run.
        val data = SPUtils.getInstance("SP_NAME_CONFIG").getString(
            "SP_NAME_CONFIG", ""
        )
        // An empty or missing stored string means there is no configuration, which also makes
        // isConfigEmpty true.
        return if (TextUtils.isEmpty(data)) null else {
            JsonUtil.getInstance().fromJson(data, ConfigBean::class.java)
        }
    }

    val defaultLoading: Int
        get() {
            return getConfig()?.defaultLoading ?: 0
        }

    val facebookFans: FacebookFansData?
        get() {
            return getConfig()?.facebookFans
        }

    val feedbackAction: String?
        get() {
            return getConfig()?.feedbackAction
        }

    val nobilityStoreUrl: String?
        get() {
            return getConfig()?.nobilityStoreUrl
        }

    val privacyPolicyUrl: String?
        get() {
            // Unlike most getters, this returns an empty string rather than null when the
            // configuration or the field is missing; roomId and userPolicyUrl do the same.
            return getConfig()?.privacyPolicyUrl ?: ""
        }

    val roomId: String?
        get() {
            return getConfig()?.roomId ?: ""
        }

    val roomInviteTimeInterval: Long
        get() {
            return getConfig()?.roomInviteTimeInterval ?: 0L
        }

    val safeDomains: List<String>?
        get() {
            return getConfig()?.safeDomains
        }

    val isShowCreateGroup: Boolean
        get() {
            return getConfig()?.showCreateGroup ?: false
        }

    val splashScreenAd: SplashScreenAd?
        get() {
            return getConfig()?.splashScreenAd
        }

    val tabConfig: List<MainTabConfig>?
        get() {
            return getConfig()?.tabConfig
        }

    var tabMode: Int
        get() {
            // When the debug tab switch is on, its mode wins over the stored configuration;
            // otherwise a missing configuration gives MainTabManager's default mode.
            return if (MainUiDebugger.isUseDebugMainUiTab) {
                MainUiDebugger.debugMainUiTabModeConfig
            } else {
                getConfig()?.tabMode ?: MainTabManager.getDefaultMode()
            }
        }

        set(mode) {
            // With no configuration loaded, the new mode is dropped because there is nothing to
            // save it into; otherwise the loaded object is changed and written back.
            val config = getConfig() ?: return
            config.setTabMode(mode)
            saveConfig(config)
        }

    val upgrade: AlertBean?
        get() {
            return getConfig()?.upgrade
        }

    val upgradeAction: String?
        get() {
            return getConfig()?.upgradeAction
        }

    val userPolicyUrl: String?
        get() {
            return getConfig()?.userPolicyUrl ?: ""
        }

    val wealthGiftUrl: String?
        get() {
            return getConfig()?.wealthGiftUrl
        }

    val isCanSkipPhoto: Boolean
        get() {
            val config = getConfig()
            return config != null && config.isCanSkipPhoto
        }

    val isConfigEmpty: Boolean
        get() {
            return getConfig() == null
        }

    val isNeedUpgrade: Boolean
        get() {
            return getConfig()?.isNeedUpgrade ?: false
        }

    fun saveConfig(config: ConfigBean?) {
        // Memory is updated before the store, so later getConfig calls return this object without
        // parsing again.
        cachedConfig = config
        val json = JsonUtil.getInstance().toJson(config)
        SPUtils.getInstance("SP_NAME_CONFIG").put("SP_NAME_CONFIG", json)
    }

    fun setRoomId(roomId: String?) {
        val config = getConfig() ?: return
        config.roomId = roomId
        saveConfig(config)
    }

}
