/*
 * Holds a gift image and an integer countdown, which default to null and 0.
 */
package com.live.honey.bean.im

class GiveGift {
    @JvmField
    var giftImg: String? = null
    @JvmField
    var countdown: Int = 0
}
