package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 显示剧集
 */
class ShowDramaSelectEvent() :BaseEvent(){
}
