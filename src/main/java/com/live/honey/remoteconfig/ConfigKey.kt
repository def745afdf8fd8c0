/*
 * Holds the Remote Config parameter names that ConfigHelper reads. Five of them hold JSON objects
 * that are parsed into config classes, and two hold booleans that switch release-build disk
 * logging and memory monitoring.
 */
package com.live.honey.remoteconfig

object ConfigKey {
    /**
     * LiveLog控制配置
     */
    const val CONFIG_SALVAGE_LOG = "config_salvage_log"

    /**
     * web 资源拦截&缓存功能
     */
    const val CONFIG_AB_WEB_CACHE = "config_ab_web_cache"

    /**
     * FirebasePerformance Trace
     */
    const val CONFIG_FIREBASE = "config_firebase"

    /**
     * 第三方数据收集控制配置
     */
    const val CONFIG_METRIC_THINKING_DATA = "config_metric_thinkingdata"

    /**
     * 图形性能分级配置
     */
    const val CONFIG_QUALITY_LEVEL = "config_performance_level"


    /**
     * 是否在release包中打印离线日志
     */
    const val ENABLE_RELEASE_LOGGER = "enable_release_logger"

    /**
     * 是否启用内存监控
     */
    const val ENABLE_RELEASE_MEMORY = "enable_release_memory"

}
