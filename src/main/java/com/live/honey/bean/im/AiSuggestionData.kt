/*
 * Immutable pair of an on/off flag and a message count.
 */
package com.live.honey.bean.im

data class AiSuggestionData(val enable: Boolean, val autoMessageCount: Int)
