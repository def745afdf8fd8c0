package com.live.honey.module.feed.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits the given delay on the IO dispatcher, then runs the block in this scope.
private suspend fun CoroutineScope.runMainWithDelay(
    delayTime: Long,
    block: suspend CoroutineScope.() -> Unit
) {
    if (delayTime > 0) {
        withContext(Dispatchers.IO) {
            // delay suspends rather than blocking, so no IO thread is held during the wait.
            delay(delayTime)
        }
    }
    block()
}
