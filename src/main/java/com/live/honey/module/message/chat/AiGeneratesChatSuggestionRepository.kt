/*
 * Sends an AI suggestion request built from a user message and an AI message, tagging each request
 * with a fresh id kept in requestId until clearRequestId resets it to null.
 */
package com.live.honey.module.message.chat

import com.lanritia.im.hani.util.UniqueIDentity
import com.live.honey.base.request.ResultData
import com.live.honey.base.request.awaitResult
import com.live.honey.module.message.api.ChatAiGeneratesRequest
import com.welvavik.core.api.base.BaseApiBean

class AiGeneratesChatSuggestionRepository {
    var requestId: String? = null

    suspend fun generateSuggestions(userMsg: String?, aiMsg: String?): ResultData<Triple<Int, String?, BaseApiBean?>> {
        // Each call overwrites the previous id, so requestId holds the id of the latest request
        // unless it is cleared.
        requestId = UniqueIDentity.nextId()
        return ChatAiGeneratesRequest(userMsg, aiMsg, requestId).awaitResult()
    }

    fun clearRequestId() {
        requestId = null
    }

    companion object
}
