/*
 * Runs block in the caller's coroutine context, first suspending for delayTime milliseconds when
 * it is positive.
 */
package com.live.honey.module.message.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** 新消息 IO 协程包装函数：delayTime 大于 0 时先延迟，再执行 block。 */
internal suspend fun CoroutineScope.onNewMessageRunIO(delayTime: Long, block: suspend CoroutineScope.() -> Unit) {
    // For example, -1 or 0 skip waiting, while 200 suspends for 200 ms first.
    if (delayTime > 0) {
        delay(delayTime)
    }
    // Because delay is cancellable, a cancelled caller never reaches this line.
    block()
}
