/*
 * A thin wrapper that reads the room id from the provider and passes flow state changes to it
 * without further handling.
 */
package com.live.honey.live.component.voiceConnection.media

import com.live.honey.live.component.voiceConnection.RoomEvnProvider

/**
 * 主流程管理
 */
class RoomMainFlowManager(
    private var provider: RoomEvnProvider
) {

    val roomId: String?
        get() = provider.roomId

    /**
     * 更新房间状态机
     */
    fun updateRoomFlowState(flowState: String, desc: String) {
        provider.roomFlowStateChange(flowState, desc)
    }
}
