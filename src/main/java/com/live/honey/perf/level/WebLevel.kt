/*
 * Derives the web cache mode from an interceptor mode string taken from WebHelper or from the
 * debugger. When the debug configuration flag is set, baseUrl and fallbackUrl switch to the
 * debugger's current scene and level. cacheMode is "onlyCache" only when baseUrl equals
 * "fallback".
 */
package com.live.honey.perf.level

import com.live.honey.debugger.Debugger
import com.live.honey.perf.webview.WebHelper
import live.mobile.android.perf.level.PerfLevelDebugger

/**
 * 浏览器分级能力显示输出
 */
object WebLevel {

    /**
     * 是否为回退模式
     *
     * @return true: 是, false: 不是
     */
    val isFallbackMode: Boolean
        get() = "fallback" == baseUrl

    /**
     * 获取web的缓存模式
     *
     * @return 缓存模式: onlyCache - 回退模式，web网页只使用缓存; withCache - 普通模式，使用web缓存
     */
    val cacheMode: String
        get() {
            // Re-evaluated on each read, so it follows debug flag changes at once.
            return if (isFallbackMode) {
                "onlyCache"
            } else {
                "withCache"
            }
        }

    /**
     * 获取web的拦截模式，调试模式下取调试配置
     */
    val baseUrl: String get() {
        // A null debugger scene becomes an empty string, which never matches "fallback".
        return if (PerfLevelDebugger.isUseDebugQualityConfiguration()) {
            //debug模式下，使用debug配置
            Debugger.levelDebugger.getCurrentScene().orEmpty()
        } else {
            WebHelper.getInterceptorMode()
        }
    }

    /**
     * 获取web的拦截类型，调试模式下取调试配置
     */
    val fallbackUrl: String get() {
        return if (PerfLevelDebugger.isUseDebugQualityConfiguration()) {
            //debug模式下，使用debug配置
            Debugger.levelDebugger.getCurrentLevel().orEmpty()
        } else {
            WebHelper.getInterceptorType()
        }
    }
}
