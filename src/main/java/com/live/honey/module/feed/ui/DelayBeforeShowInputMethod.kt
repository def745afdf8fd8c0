/*
 * Suspends for delayTime milliseconds without blocking the thread; a zero or negative delay
 * returns at once.
 */
package com.live.honey.module.feed.ui

internal suspend fun delayBeforeShowInputMethod(delayTime: Long) = kotlinx.coroutines.delay(delayTime)
