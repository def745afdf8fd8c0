package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 展示底部更多功能面板
 */
class ShowBottomMoreDialogEvent(var roomId:String?) :BaseEvent() {
}
