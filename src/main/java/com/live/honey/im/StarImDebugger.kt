/*
 * Stores debug fault flags set through IStarImDebugger. Each is* getter returns true only when
 * both the module switch and its own flag are on, and logs the result. IMSDK reads the token and
 * socket flags.
 */
package com.live.honey.im

import com.elmelin.hiui.HJLOG

/**
 * StarIM模块调试器实现
 *
 * 持有模拟故障注入所需的标志，仅在调试开启时生效：
 * - [starImPulseLost] – 模拟StarIM心跳丢失。
 * - [starImTokenInvalid] – 返回假Token。
 * - [imSocketInvalid] – 使IM连接管理器使用空地址。
 */
object StarImDebugger : IStarImDebugger {
    /**
     * While false, every is* getter returns false; individual flags keep their values and apply
     * again once it is switched on.
     */
    private var debugEnabled = false

    private var starImPulseLost = false

    private var starImTokenInvalid = false

    private var imSocketInvalid = false

    override fun setModuleEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    override fun setStarImPulseLost(enabled: Boolean) {
        starImPulseLost = enabled
    }

    override fun setStarImTokenInvalid(enabled: Boolean) {
        starImTokenInvalid = enabled
    }

    override fun setImSocketInvalid(enabled: Boolean) {
        imSocketInvalid = enabled
    }

    fun isDebugEnabled(): Boolean = debugEnabled

    fun isStarImPulseLost(): Boolean {
        val v = isDebugEnabled() && starImPulseLost
        HJLOG.info("Debugger.StarIm", "starImPulseLost: $v")
        return v
    }

    fun isStarImTokenInvalid(): Boolean {
        val v = isDebugEnabled() && starImTokenInvalid
        HJLOG.info("Debugger.StarIm", "starImTokenInvalid: $v")
        return v
    }

    fun isImSocketInvalid(): Boolean {
        val v = isDebugEnabled() && imSocketInvalid
        HJLOG.info("Debugger.StarIm", "imSocketInvalid: $v")
        return v
    }
}
