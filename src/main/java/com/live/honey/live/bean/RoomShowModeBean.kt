package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean

/**房间模式实体*/
data class RoomShowModeBean(var roomShowMode: RoomShowMode? = null) : BaseApiBean()
