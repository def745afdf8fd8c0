/*
 * Suspends until the deferred completes, then returns true; a failed deferred rethrows.
 */
package com.live.honey.module.message.chat

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitSuggestionsArrived(deferred: CompletableDeferred<Unit>): Boolean {
    deferred.await()
    return true
}
