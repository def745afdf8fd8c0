/*
 * Supplies a singleton InvocationHandler that ignores every call and returns Unit, backing the
 * proxy that covers GameJsCallBack methods not overridden.
 */
package com.live.honey.live.component.game.bottomgame

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * 封装一个单例 NoOp 的 InvocationHandler
 */
object NoOpGameJsCallBackHandler : InvocationHandler {
    private fun invokeNoOp(proxy: Any?, method: Method?, args: Array<out Any>?) {}
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        invokeNoOp(proxy, method, args)
        return Unit
    }
}
