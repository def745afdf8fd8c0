package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 通知房间：展示表情面板
 */
class ShowEmojiListEvent :BaseEvent() {
}
