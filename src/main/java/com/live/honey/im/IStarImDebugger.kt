package com.live.honey.im

import com.live.honey.debugger.IModuleDebugger

/**
 * StarIM模块调试器接口
 *
 * 定义StarIM相关调试钩子。
 * 实现类：[StarImDebugger]
 */
interface IStarImDebugger : IModuleDebugger {

    /**
     * 设置是否模拟心跳丢失。
     *
     * @param lost `true`模拟心跳丢失，`false`正常工作
     */
    fun setStarImPulseLost(lost: Boolean)

    /**
     * 设置是否将IM Socket服务器地址模拟设为无效。
     *
     * @param invalid `true`将IM Socket视为空/无效，`false`正常工作
     */
    fun setImSocketInvalid(invalid: Boolean)

    /**
     * 设置是否将StarIM Token模拟设为无效。
     *
     * @param invalid `true`将StarIM Token视为无效，`false`正常工作
     */
    fun setStarImTokenInvalid(invalid: Boolean)
}
