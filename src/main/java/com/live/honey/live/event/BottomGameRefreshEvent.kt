package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 底部游戏刷新状态事件
 */
class BottomGameRefreshEvent(var isClose:Boolean) :BaseEvent()
