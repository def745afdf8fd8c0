/*
 * Mutable holder of two integers that default to zero, plus a CardData list that starts empty.
 */
package com.live.honey.bean.im

import com.live.honey.bean.match.CardData

import java.util.ArrayList

import kotlin.jvm.JvmField

class CardMatchBean {
    @JvmField
    var position: Int = 0

    @JvmField
    var type: Int = 0

    @JvmField
    var list: ArrayList<CardData> = ArrayList()
}
