/*
 * Launches block in the receiver scope on that scope's dispatcher; a timeout or an exception ends
 * the job quietly through safeWithTimeout.
 */
package com.elmelin.hiui.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 侧重 默认调度 时使用,当前协程
 */
internal fun CoroutineScope.runDefault(
    timeoutMillis: Long?,
    block: suspend CoroutineScope.() -> Unit
) = launch {
    CoroutineManager.safeWithTimeout(timeoutMillis) {
        block()
    }
}
