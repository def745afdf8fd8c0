package com.live.honey.module.message.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Выполняет блок, при положительной задержке — после неё.
 */
internal suspend fun CoroutineScope.sendMessageRunIO(delayTime: Long, block: suspend CoroutineScope.() -> Unit) {
    // The delay is cancellable, so a cancelled scope never reaches the block.
    if (delayTime > 0L) delay(delayTime)
    block()
}
