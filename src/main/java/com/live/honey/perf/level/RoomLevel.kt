/*
 * Turns QualityLevel's state into on/off answers for room effects, and every effect check also
 * requires isInfraAnimated. Pack, gift and vehicle checks take a stored user setting first and use
 * the level exclusion rules only when none is stored. The user name, ripple, medal, interact and
 * avatar checks defer to isPackEnabled only when their scene is listed for "switch_level_pack";
 * otherwise base animation alone decides.
 */
package com.live.honey.perf.level

import live.mobile.android.perf.level.PerformanceLevel

/**
 * 房间分级能力显示输出
 */
object RoomLevel {

    /**
     * The object itself, exposed as a static field for Java callers.
     */
    @JvmField
    val instance = this


    /**
     * 动效包开启
     *
     * @return true: 开启, false: 当前分级不允许开启
     */
    fun isPackEnabled(): Boolean {
        val setting = QualityLevel.getSwitchSetting("switch_level_pack")
        // A stored setting wins, so "disable" turns the pack off even on a high level; with none
        // stored, the level exclusion list decides.
        val result = setting ?: QualityLevel.isSwitchEnabled("switch_level_pack")
        return QualityLevel.isInfraAnimated() && result
    }

    /**
     * 低等级设备标记
     *
     * @param flag 标记类型
     * @return flag为1且设备等级为LOWER或LOW时返回1，否则返回0
     */
    fun getLevelFlag(flag : Int) :Int{
        // Only flag 1 is recognised; flag 1 on a LOW device gives 1, and flag 2 always gives 0.
        return when (flag) {
            1 -> {
                val level = QualityLevel.getPerformanceLevel()
                when (level) {
                    PerformanceLevel.LOWER, PerformanceLevel.LOW -> 1
                    else -> 0
                }
            }
            else -> 0
        }
    }

    /**
     * 动效用户名出现开启
     *
     * @return true: 开启, false: 当前分级不允许开启
     */
    fun isUserNameEnabled(): Boolean {
        val isScene = QualityLevel.isSceneAllowed("switch_level_pack", "user_name")
        // A scene not listed for the pack switch treats the pack as enabled, leaving only the base
        // animation check.
        val enabled = if (isScene) isPackEnabled() else true
        return QualityLevel.isInfraAnimated() && enabled
    }

    /**
     * 动效麦上水波纹开启
     *
     * @return true: 开启, false: 当前分级不允许开启
     */
    fun isSeatRippleEnabled(): Boolean {
        val isScene = QualityLevel.isSceneAllowed("switch_level_pack", "seat_ripple")
        val enabled = if (isScene) isPackEnabled() else true
        return QualityLevel.isInfraAnimated() && enabled
    }

    /**
     * 动效麦上勋章开启
     *
     * @return true: 开启, false: 当前分级不允许开启
     */
    fun isSeatMedalEnabled(): Boolean {
        val isScene = QualityLevel.isSceneAllowed("switch_level_pack", "seat_medal")
        val enabled = if (isScene) isPackEnabled() else true
        return QualityLevel.isInfraAnimated() && enabled
    }

    /**
     * 麦位动效开启
     *
     * @return true: 开启, false: 当前分级不允许开启
     */
    fun isSeatInteractEnabled(): Boolean {
        val isScene = QualityLevel.isSceneAllowed("switch_level_pack", "seat_interact")
        val enabled = if (isScene) isPackEnabled() else true
        return QualityLevel.isInfraAnimated() && enabled
    }

    /**
     * 动效头像出现开启
     *
     * @return true: 开启, false: 当前分级不允许开启
     */
    fun isAvatarEnabled(): Boolean {
        val isScene = QualityLevel.isSceneAllowed("switch_level_pack", "avatar")
        val enabled = if (isScene) isPackEnabled() else true
        return QualityLevel.isInfraAnimated() && enabled
    }

    /**
     * 公屏礼物开启
     *
     * @return true: 开启, false: 当前分级不允许开启
     */
    fun isGiftEnabled(): Boolean {
        val setting = QualityLevel.getSwitchSetting("switch_level_gift")
        // As with the pack, a stored setting overrides the level rule for gifts.
        val result = setting ?: QualityLevel.isSwitchEnabled("switch_level_gift")
        return QualityLevel.isInfraAnimated() && (setting ?: result)
    }

    /**
     * 座驾开启
     * @return true: 开启, false: 当前分级不允许开启
     */
    fun isVehicleEnabled(): Boolean {
        val setting = QualityLevel.getSwitchSetting("switch_level_vehicle")
        // Vehicles follow the same setting-then-level order.
        val result = setting ?: QualityLevel.isSwitchEnabled("switch_level_vehicle")
        return QualityLevel.isInfraAnimated() && (setting ?: result)
    }
}
