package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

/**
 * 剧集解锁提示框提示信息
 */
class DramaUnlockClickEvent :BaseEvent(){

}
