package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 移除观众，清除观众
 */
class RemoveMemberEvent(var roomId: String, var remoteId: String) :BaseEvent(){


}
