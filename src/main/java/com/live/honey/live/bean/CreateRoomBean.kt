/*
 * Serializable API response carrying an optional room id and room info, both null by default.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean

import java.io.Serializable

data class CreateRoomBean(
    val roomId: String? = null,
    val roomInfo: RoomInfo? = null
) : BaseApiBean(), Serializable
