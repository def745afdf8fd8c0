/*
 * Suspends the caller while block runs on Dispatchers.Default, then returns its value, or null on
 * a timeout or a failure.
 */
package com.elmelin.hiui.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 侧重 默认调度 时使用,有返回值的任务
 */
internal suspend fun <T> CoroutineScope.runDefaultWithResult(
    timeoutMillis: Long?,
    block: suspend () -> T
): T? {
    return withContext(Dispatchers.Default) {
        try {
            CoroutineManager.safeWithTimeout(timeoutMillis, block)
        } catch (e: Throwable) {
            null
        }
    }
}
