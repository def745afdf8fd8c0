/*
 * Delays by delayTime milliseconds when it is above zero, then runs block in the same scope and
 * context.
 */
package com.live.honey.module.message.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** 聊天列表刷新 IO 协程包装函数：delayTime 大于 0 时先延迟，再执行 block。 */
internal suspend fun CoroutineScope.refreshMessageListRunIO(delayTime: Long, block: suspend CoroutineScope.() -> Unit) {
    // For example, 1000 pauses one second before refreshing, and non-positive values do not pause.
    if (delayTime > 0) {
        delay(delayTime)
    }
    // This runs only if the coroutine was not cancelled during the delay.
    block()
}
