package com.live.honey.live.event

import com.live.honey.live.bean.BackgroundList

/**
 * 定制房间背景
 */
class CustomRoomBgDataEvent(var background: BackgroundList.Background?) {

}
