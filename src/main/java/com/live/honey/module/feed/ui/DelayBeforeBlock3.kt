package com.live.honey.module.feed.ui

/**
 * Suspends without blocking a thread; cancellation during the wait throws CancellationException.
 */
internal suspend fun delayBeforeBlock3(delayTime: Long) = kotlinx.coroutines.delay(delayTime)
