/*
 * Answers each call on a dynamic proxy by doing nothing.
 */
package com.live.honey.module.guild.fragment

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// NoOp 处理器
internal object NoOpInvocationHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {}
}
