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
    // Zero or negative delays skip the dispatcher switch, so the block starts without suspending.
    if (delayTime > 0) {
        withContext(Dispatchers.IO) {
            delay(delayTime)
        }
    }
    block()
}
