package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 关闭设置面板
 */
class CloseWheelDialogSettingEvent :BaseEvent(){
}
