package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 底部游戏切换，需要重新计算高度
 */
class BottomGameChangeEvent(var type:Int,var gameHeight:Int) :BaseEvent()
