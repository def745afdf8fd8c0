package com.live.honey.module.message.focus.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 关注红点事件
 */
class FocusRedEvent: BaseEvent()
