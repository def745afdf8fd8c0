package com.live.honey.live.event

import android.net.Uri
import com.lanritia.eventext.base.BaseEvent

/**
 * 房间背景变化
 */
class RoomBackgroundChangeEvent(val isSave: Boolean, val url: String?, val uri: Uri? = null) :BaseEvent(){

}
