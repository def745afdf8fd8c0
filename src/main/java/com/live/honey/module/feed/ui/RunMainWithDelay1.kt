package com.live.honey.module.feed.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Waits on a background dispatcher, then runs the block in the calling scope.
internal suspend fun CoroutineScope.runMainWithDelay1(
    delayTime: Long,
    block: suspend CoroutineScope.() -> Unit
) {
    // Zero or negative skips the IO hop; cancellation while waiting means the block never runs.
    if (delayTime > 0) withContext(Dispatchers.IO) { delayBeforeBlock1(delayTime) }
    block()
}
