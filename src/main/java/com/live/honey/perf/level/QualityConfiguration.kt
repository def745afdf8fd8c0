/*
 * Holds mutable settings for degraded rendering: image animation, quality, size and sampling,
 * thumbnail scale, WebView size, clarity and device level. The defaults describe full quality:
 * scales of 1.0, sampling 1, "HD" and PerformanceLevel.HIGHER. The fallback flags object is fixed
 * at construction, though its flags can still change. toString builds a multi-line report that
 * mixes these fields with live state read from QualityLevel, QualityFallback and RoomLevel, so its
 * text also depends on those objects.
 */
package com.live.honey.perf.level

import live.mobile.android.perf.level.PerformanceLevel

/**
 * 性能降级配置
 */
class QualityConfiguration(
    fallbackEnabled: Boolean = false,
    degraded: Boolean = true,
    imageAnimationEnabled: Boolean = true,
    imageQuality: Float = 1.0f,
    imageSize: Float = 1.0f,
    imageSampling: Int = 1,
    thumbnailScale: Float = 1.0f,
    maxWebViewSize: Float = 1.0f,
    resourceDefinition: String = "HD",
    integratedLevel: PerformanceLevel = PerformanceLevel.HIGHER,
    fallbackConfiguration: FallbackConfiguration = FallbackConfiguration()
) {
    /**
     * 基础降级总开关
     */
    var isFallbackEnabled = fallbackEnabled

    /**
     * 性能降级标识
     */
    var isDegraded = degraded

    /**
     * 图片 - 动效
     */
    var isImageAnimationEnabled = imageAnimationEnabled

    /**
     * 图片 - 质量
     */
    var imageQuality = imageQuality

    /**
     * 图片 - 尺寸
     */
    var imageSize = imageSize
    var imageSampling = imageSampling
    var thumbnailScale = thumbnailScale

    /**
     * 图片 - 最大尺寸（WebView）
     */
    var maxWebViewSize = maxWebViewSize

    /**
     * 清晰度
     */
    var clarity = resourceDefinition

    /**
     * 设备性能等级
     */
    var devicePerformance = integratedLevel

    /**
     * 兜底配置
     */
    val fallbackConfiguration: FallbackConfiguration = fallbackConfiguration

    /**
     * Renders a flag as hit or not hit in the report text.
     */
    private fun formatHitState(hit: Boolean): String {
        return if (hit) "命中" else "未命中"
    }

    /**
     * Renders a flag as on or off in the report text.
     */
    private fun formatEnabledState(enabled: Boolean): String {
        return if (enabled) "开启" else "关闭"
    }

    /**
     * 标记为已降级
     */
    fun resetInfraAnimated() {
        // Only isDegraded changes, and no other field is touched.
        this.isDegraded = true
    }

    override fun toString(): String {
        // The hit flags come from QualityLevel.getFallbackConfiguration(), not from this
        // instance's fallbackConfiguration. The duration uses integer division, so the default
        // 300000 ms prints as 300. trimMargin strips each line up to its leading |, so the bare |
        // lines remain as blank lines.
        return """
            |
            |技术侧 - 降级配置 $CLASS
            |设备性能：${devicePerformance}
            |兜底策略：[
            |基础动效兜底策略=${formatEnabledState(isFallbackEnabled)}, 基础动效-${formatEnabledState(QualityLevel.isInfraAnimated())}
            |阈值 - 清理内存=${formatHitState(QualityLevel.getFallbackConfiguration().hitClean)}
            |阈值 - 禁止动效=${formatHitState(QualityLevel.getFallbackConfiguration().hitSilencer)}
            |策略时长=${QualityFallback.fallbackDuration / 1000}秒
            |]
            |降级参数 (技术视角)：[
            |图片动效=${formatEnabledState(isImageAnimationEnabled)}, 图片质量=${imageQuality}, 图片尺寸=${imageSize}, 图片采样=${imageSampling}, 缩略图=${thumbnailScale}, 最大尺寸-WebView=${maxWebViewSize}, 清晰度=${clarity}
            |]
            |
            |产品侧 - 降级配置 (用户视角)
            |设备性能-${devicePerformance}
            |礼物特效-${formatEnabledState(RoomLevel.isGiftEnabled())}
            |座驾特效-${formatEnabledState(RoomLevel.isVehicleEnabled())}
            |其他特效-${formatEnabledState(RoomLevel.isPackEnabled())} [麦位勋章-${formatEnabledState(RoomLevel.isSeatMedalEnabled())}, 互动礼物-${formatEnabledState(RoomLevel.isSeatInteractEnabled())}, 麦位光波-${formatEnabledState(RoomLevel.isSeatRippleEnabled())}, 全局头像-${formatEnabledState(RoomLevel.isAvatarEnabled())}, 全局昵称-${formatEnabledState(RoomLevel.isUserNameEnabled())}]
            |
        """.trimMargin()
     }

    companion object {
        /**
         * Label printed in the report header.
         */
        private const val CLASS = "QualityConfiguration"
    }
}
