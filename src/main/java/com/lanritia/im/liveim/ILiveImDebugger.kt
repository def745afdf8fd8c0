package com.lanritia.im.liveim

/**
 * Debugger对象
 */
interface ILiveImDebugger {

    /**
     * 设置Debugger开关
     */
    fun setEnabled(enabled: Boolean)

    /**
     * 设置im心跳丢包的状态
     */
    fun setImPulseLost(pulseLost: Boolean)

    /**
     * 设置im连接失效的状态
     */
    fun setImSocketInvalid(socketInvalid: Boolean)

    /**
     * 设置im的Token是否失效的状态
     */
    fun setImTokenInvalid(tokenInvalid: Boolean)
}
