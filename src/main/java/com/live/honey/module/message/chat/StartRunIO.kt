/*
 * Waits delayTime milliseconds when it is positive, then runs block. A zero or negative delay runs
 * it at once.
 */
package com.live.honey.module.message.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.startRunIO(delayTime: Long, block: suspend CoroutineScope.() -> Unit) {
    if (delayTime > 0L) delay(delayTime)
    block()
}
