/*
 * Holds a single integer business type that defaults to zero, and is Serializable so Java
 * serialization can carry it.
 */
package com.live.honey.bean

import java.io.Serializable

data class GuildMember(
    val busType: Int = 0//	业务类型
) : Serializable
