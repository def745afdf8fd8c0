/*
 * Holds one match card, a type code plus an optional Data payload. Cards count as equal when their
 * user uids match, and two cards with null uids are equal too.
 */
package com.live.honey.bean.match

class CardData {
    @JvmField//卡片类型，默认为0
    var type = 0
    var isInsertNormalData = false
    @JvmField
    var data: Data? = null

    //如果用户id相同就判定为同一个用户
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is CardData) return false

        return this.getUid() == other.getUid()
    }


    override fun hashCode(): Int {
       return this.getUid()?.hashCode()?:0
    }

    fun getFirstBigImage():String?{
        // An empty or null bigImg list yields null here instead of throwing on get(0).
        return data?.photo?.bigImg?.takeIf { it.size>0 }?.get(0)?.url
    }

    fun getUid():String?{
        return data?.user?.uid
    }

}
