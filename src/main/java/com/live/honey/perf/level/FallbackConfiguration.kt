/*
 * Holds two hit flags, one for memory cleanup and one for disabling animations, which reset()
 * clears together.
 */
package com.live.honey.perf.level

/**
 * 降级配置信息
 */
class FallbackConfiguration {
    /** 降级标记 - 是否命中清理内存 */
    var hitClean = false
    /** 降级标记 - 是否命中禁用动效 */
    var hitSilencer = false

    fun reset() {
        hitClean = false
        hitSilencer = false
    }

    override fun toString(): String {
        return "fallbackConfiguration: hitSilencerAvailableMemory=$hitSilencer, hitCleanAvailableMemory=$hitClean"
    }
}
