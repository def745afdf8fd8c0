/*
 * Runs the block after delayTime milliseconds; zero or negative delays run it immediately.
 */
package com.live.honey.module.message.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.runImageAfterDelay(delayTime: Long, block: suspend CoroutineScope.() -> Unit) {
    if (delayTime > 0) delay(delayTime)
    block()
}
