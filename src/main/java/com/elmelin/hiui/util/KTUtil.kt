/*
 * Creates a reflection proxy implementing T whose handler ignores every call; Proxy requires T to
 * be an interface.
 */
package com.elmelin.hiui.util

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * 创建一个所有方法都不做任何事的接口实现
 */
inline fun <reified T : Any> noOpDelegate(): T {
    val javaClass = T::class.java
    val noOpHandler = InvocationHandler { _, _, _ ->
        // 不做任何处理
    }
    return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(javaClass), noOpHandler) as T
}
