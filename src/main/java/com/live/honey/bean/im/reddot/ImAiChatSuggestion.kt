/*
 * Requires randomId and remoteUid, while texts holds AiSuggestionTextData entries and defaults to
 * null.
 */
package com.live.honey.bean.im.reddot

import com.live.honey.bean.im.ImBaseTypeData

data class ImAiChatSuggestion
    (
    val randomId: String,
    val remoteUid: String,
    val texts: List<AiSuggestionTextData>? = null
) : ImBaseTypeData()
