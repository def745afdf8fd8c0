/*
 * Carries one super-like entry's distance, user, active flag and expiry; isExpire compares
 * expireTime with the current clock.
 */
package com.live.honey.bean

class SuperLikeBean {
    /**
     * 距离 1.1km
     */
    @JvmField
    var distance: String? = null
    @JvmField
    var user: User? = null
    @JvmField
    var isActive: Boolean? = false
    /**
     * Epoch milliseconds, since isExpire compares it with System.currentTimeMillis(); null or 0
     * makes isExpire true.
     */
    @JvmField
    var expireTime: Long? = 0

    /**
     * 是否过期
     */
    val isExpire get() = ((expireTime ?: 0) < System.currentTimeMillis())
}
