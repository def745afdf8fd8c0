package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 禁止加入房间时长
 */
class BanJoinRoomTimeEvent(val remoteId:String,val selectedId:String) :BaseEvent()
