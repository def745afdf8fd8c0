/*
 * Gives components the current room id and a callback for room flow state transitions.
 */
package com.live.honey.live.component.voiceConnection

interface RoomEvnProvider {
    val roomId: String?
    fun roomFlowStateChange(from: String,to:String)
}
