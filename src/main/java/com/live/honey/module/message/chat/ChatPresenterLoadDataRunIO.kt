/*
 * Suspends for delayTime milliseconds when it is positive, then runs block without switching
 * dispatcher.
 */
package com.live.honey.module.message.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** 聊天消息 IO 协程包装函数：delayTime 大于 0 时先延迟，再执行 block。 */
internal suspend fun CoroutineScope.loadDataRunIO(delayTime: Long, block: suspend CoroutineScope.() -> Unit) {
    // For example, delayTime 0 runs block immediately, and 500 pauses half a second first.
    if (delayTime > 0) {
        delay(delayTime)
    }
    // This is skipped when cancellation arrives while the delay is still pending.
    block()
}
