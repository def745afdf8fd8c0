package com.live.honey.module.message.chat

import kotlinx.coroutines.CoroutineScope

/** 执行聊天页 IO 协程任务。 */
internal suspend fun CoroutineScope.handleAutoSubmitAiSuggestionRunIO(
    block: suspend CoroutineScope.() -> Unit,
) = block()
