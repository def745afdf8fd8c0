package com.elmelin.hiui.util

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 在当前协程中切换到默认线程池执行
 */
suspend inline fun FragmentActivity.runDefault(
    crossinline block: suspend CoroutineScope.() -> Unit
): Unit {
    // Callers suspend until block returns, then resume on their own dispatcher.
    withContext(Dispatchers.Default) {
        block()
    }
}
/**
 * 在当前协程中延时[delayTime] ms 后，在 IO 线程池中（Dispatchers.IO）执行[block]
 * @param delayTime Long 内部实现是 delay(delayTime) 和 dispatch
 */
suspend inline fun FragmentActivity.runIO(
    delayTime: Long,
    crossinline block: suspend CoroutineScope.() -> Unit
): Unit {
    withContext(context = Dispatchers.IO) {
        // Zero or negative delayTime runs block at once.
        if (delayTime > 0) {
            delay(delayTime)
        }
        block()
    }
}
/**
 * 在当前协程中延时[delayTime] ms 后，在主线程中（Dispatchers.Main）执行[block]
 * @param delayTime Long 内部实现是 delay(delayTime) 和 dispatch
 */
suspend inline fun FragmentActivity.runMain(
    delayTime: Long,
    crossinline block: suspend CoroutineScope.() -> Unit
): Unit {
    withContext(context = Dispatchers.Main) {
        if (delayTime > 0) {
            // The outer context is already Main, so the wait stays on the main thread before block
            // runs.
            withContext(context = Dispatchers.Main) { delay(delayTime) }
        }
        block()
    }
}
