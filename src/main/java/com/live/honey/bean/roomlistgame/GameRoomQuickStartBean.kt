/*
 * Adds two optional action strings to BaseApiBean, both null unless set.
 */
package com.live.honey.bean.roomlistgame

import com.welvavik.core.api.base.BaseApiBean

data class GameRoomQuickStartBean(
    val action: String? = null,
    val actionTypeSrc: String? = null,
) : BaseApiBean()
