/*
 * Extends BaseApiBean with a nullable coinBalance string and game list, both null by default.
 */
package com.live.honey.bean.roomlistgame

import com.welvavik.core.api.base.BaseApiBean

data class RoomListGameListBean(
    val coinBalance: String? = null,
    val gameList: List<RoomListGameListData>? = null
) : BaseApiBean()
