/*
 * Extends BaseApiBean with an optional room id that is null when none is given.
 */
package com.live.honey.bean.guild

import com.welvavik.core.api.base.BaseApiBean

data class UserInRoomBean(
    val roomId: String? = null
) : BaseApiBean()
