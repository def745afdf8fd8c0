/*
 * Element type of ImAiChatSuggestion.texts: immutable and requiring non-null type and text.
 */
package com.live.honey.bean.im.reddot

data class AiSuggestionTextData(
    val type: String,
    val text: String
)
