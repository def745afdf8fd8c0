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

    @JvmField
    var cachedConfig: ConfigBean? = null

    val adminLevel: Int
        get() {
            // This getter and those below read through getConfig(). When no config is stored they
            // return 0, false, null or "".
            val tmp = getConfig()
            return tmp?.adminLevel ?: 0
        }

    val mediaAppId: String?
        get() {
            val tmp = getConfig()
            return tmp?.mediaConfig?.appId
        }

    val mediaSecret: String?
        get() {
            val tmp = getConfig()
            return tmp?.mediaSecret
        }

    /**
     * A cached instance wins. On a cache miss the stored JSON is parsed but not cached, so each
     * call parses again until saveConfig runs.
     */
    fun getConfig(): ConfigBean? {
        cachedConfig?.let {
            return it
        }
        val data = SPUtils.getInstance("SP_NAME_CONFIG").getString(
            "SP_NAME_CONFIG", ""
        )
        // An empty or missing stored value means there is no config, so this returns null.
        return if (TextUtils.isEmpty(data)) null else {
            JsonUtil.getInstance().fromJson(data, ConfigBean::class.java)
        }
    }

    val defaultLoading: Int
        get() {
            val tmp = getConfig()
            return tmp?.defaultLoading ?: 0
        }

    val facebookFans: FacebookFansData?
        get() {
            val tmp = getConfig()
            return tmp?.facebookFans
        }

    val feedbackAction: String?
        get() {
            val tmp = getConfig()
            return tmp?.feedbackAction
        }

    val nobilityStoreUrl: String?
        get() {
            val tmp = getConfig()
            return tmp?.nobilityStoreUrl
        }

    val privacyPolicyUrl: String?
        get() {
            val tmp = getConfig()
            // This returns "" rather than null when there is no config, even though the type
            // allows null.
            return tmp?.privacyPolicyUrl ?: ""
        }

    val roomId: String?
        get() {
            val tmp = getConfig()
            return tmp?.roomId ?: ""
        }

    val roomInviteTimeInterval: Long
        get() {
            val tmp = getConfig()
            return tmp?.roomInviteTimeInterval ?: 0L
        }

    val safeDomains: List<String>?
        get() {
            val tmp = getConfig()
            return tmp?.safeDomains
        }

    val isShowCreateGroup: Boolean
        get() {
            val config = getConfig()
            return config?.showCreateGroup ?: false
        }

    val splashScreenAd: SplashScreenAd?
        get() {
            val tmp = getConfig()
            return tmp?.splashScreenAd
        }

    val tabConfig: List<MainTabConfig>?
        get() {
            return getConfig()?.tabConfig
        }

    var tabMode: Int
        get() {
            // The debug tab setting overrides both the stored mode and the default.
            return if (MainUiDebugger.isUseDebugMainUiTab) {
                MainUiDebugger.debugMainUiTabModeConfig
            } else {
                // With no config, MainTabManager's default mode is used.
                getConfig()?.tabMode ?: MainTabManager.getDefaultMode()
            }
        }

        set(mode) {
            // Without a stored config there is nothing to update, so the new mode is dropped.
            val tmp = getConfig() ?: return
            tmp.setTabMode(mode)
            saveConfig(tmp)
        }

    val upgrade: AlertBean?
        get() {
            val tmp = getConfig()
            return tmp?.upgrade
        }

    val upgradeAction: String?
        get() {
            val tmp = getConfig()
            return tmp?.upgradeAction
        }

    val userPolicyUrl: String?
        get() {
            val tmp = getConfig()
            return tmp?.userPolicyUrl ?: ""
        }

    val wealthGiftUrl: String?
        get() {
            val tmp = getConfig()
            return tmp?.wealthGiftUrl
        }

    val isCanSkipPhoto: Boolean
        get() {
            val tmp = getConfig()
            // This is false when there is no config.
            return tmp != null && tmp.isCanSkipPhoto
        }

    val isConfigEmpty: Boolean
        get() {
            val config = getConfig()
            return config == null
        }

    val isNeedUpgrade: Boolean
        get() {
            val tmp = getConfig()
            return tmp?.isNeedUpgrade ?: false
        }

    /**
     * This updates the cache and storage together, so later reads see this value. Passing null
     * clears the cache.
     */
    fun saveConfig(config: ConfigBean?) {
        cachedConfig = config
        val json = JsonUtil.getInstance().toJson(config)
        SPUtils.getInstance("SP_NAME_CONFIG").put("SP_NAME_CONFIG", json)
    }

    fun setRoomId(roomId: String?) {
        // This does nothing until a config exists. It changes the object in place and then saves
        // it.
        val tmp = getConfig() ?: return
        tmp.roomId = roomId
        saveConfig(tmp)
    }

}
