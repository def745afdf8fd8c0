/*
 * Launches block as a child of the receiver scope, where safeWithTimeout turns a timeout or an
 * exception into normal completion.
 */
package com.elmelin.hiui.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在当前作用域启动带超时控制的任务
 */
internal fun CoroutineScope.runCustom(
    timeoutMillis: Long?,
    block: suspend CoroutineScope.() -> Unit
) = launch {
    CoroutineManager.safeWithTimeout(timeoutMillis){
        block()
    }
}
