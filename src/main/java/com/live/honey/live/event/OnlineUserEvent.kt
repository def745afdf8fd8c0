package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.live.bean.OnlineUserBean

/**
 * 在线用户列表数据回调
 */
class OnlineUserEvent(var list: List<OnlineUserBean>) :BaseEvent() {
}
