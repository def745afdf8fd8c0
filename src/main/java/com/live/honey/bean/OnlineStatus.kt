/*
 * Holds a user's online flag and relationship value, which default to offline and 0.
 */
package com.live.honey.bean

import kotlin.jvm.JvmField

/**
 * 判断用户是否在线的数据实体
 */
class OnlineStatus {
    /**
     * JvmField suppresses the generated getters, so the explicit getters below do not clash with
     * them.
     */
    @JvmField
    var online: Boolean = false

    @JvmField
    var relationship: Int = 0

    fun getRelationship(): Int = relationship

    fun isOnline(): Boolean = online
}
