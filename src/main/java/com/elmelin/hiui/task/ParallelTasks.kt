package com.elmelin.hiui.task

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * 并行执行多个任务，带超时设置、超时异常处理
 *
 * @param tasks 待执行任务列表，每个任务返回 suspend () -> T
 * @param dispatcher 执行任务的协程调度器
 * @param timeoutMillis 每个任务超时时间（毫秒），null 表示不超时
 * @param name 任务名称（用于调试）
 * @return List<T?> 每个任务的返回值列表
 */
internal suspend fun <T> CoroutineScope.parallelTasks(
    tasks: List<suspend () -> T?>,
    dispatcher: CoroutineDispatcher,
    name: String,
    timeoutMillis: Long?
): List<T?> {
    return coroutineScope {
        // Results keep the order of tasks, and an empty list gives an empty result.
        val parallels = tasks.map { task ->
            async(dispatcher + CoroutineName("$name-${task.hashCode()}")) {
               // Failures and timeouts become null here, so awaitAll only fails on throwables that
               // are not Exceptions.
               CoroutineManager.safeWithTimeout(timeoutMillis) { task() }
            }
        }
        parallels.awaitAll()
    }
}
