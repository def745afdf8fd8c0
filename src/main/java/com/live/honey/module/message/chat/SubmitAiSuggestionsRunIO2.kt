package com.live.honey.module.message.chat

import kotlinx.coroutines.CoroutineScope

/**
 * The block runs inline in the caller's scope, with no delay or dispatcher switch.
 */
internal suspend fun CoroutineScope.submitAiSuggestionsRunIO2(block: suspend CoroutineScope.() -> Unit) {
    block()
}
