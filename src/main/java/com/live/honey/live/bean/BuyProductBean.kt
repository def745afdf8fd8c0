/*
 * Holds the outcome of buying a product as one immutable value extending BaseApiBean: ids, trade
 * number, stock, timing, balances and an error message. Lists of PbFields and chat entries, an
 * optional Combo and lucky-gift info hang off it, and each PbFields may carry an EffectBean. Every
 * top-level field has a default, so an empty constructor call gives nulls and zeros.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean

/**
 * @desc 购买商品数据类
 */
data class BuyProductBean(
    val starId: String? = null,
    val productId: String? = null,
    val tradeNo: String? = null,
    val stock: Int = 0,
    val millisecond: Long = 0,
    val pbFieldsList: List<PbFields>? = null,
    val chatFieldsList: List<LiveChatMsgBean>? = null,
    val gems: String? = null,
    val silver: String? = null,
    val errorMsg: String? = null,
    val combo:Combo?=null,
    val sendLuckGiftInfo:LuckGiftInfoBean?=null,
) : BaseApiBean() {

    /**
     * One purchase record, in which every field defaults to an empty string, zero or false except
     * comboUserAvatars, which has no default and must always be passed, even as null.
     */
    data class PbFields(
        val productId: String = "",
        val starId: String = "",
        val senderId: String = "",
        val avatar: String = "",
        val nickname: String = "",
        val buyTime: Int = 0,
        val buyCount: Int = 0,
        val giftUrl: String = "",
        val action: String = "",
        val receiverName: String = "",
        val effect: EffectBean? = null,
        val avatarBorder: String = "",
        val dynamicAvatarBorder: String = "",
        val iconUrl: String = "",
        val uniqueKey: String = "",
        val comboKey: String = "",
        val comboUserAvatars: List<String>?,
        val comboUserCnt: Int = 0,
        val sendType: Int = 0,
        val trayBackground: String = "",
        val trayShimmerIcon: String = "",
        val giftBlow: Boolean = false,
        val buyTimeNew: Int = 0
    )
    /**
     * Both values default to zero when not given.
     */
    data class Combo(
        val times: Int = 0,
        val buyInterval: Int = 0
    )
    // 礼物特效信息
    data class EffectBean(
        val effectId: String = "",
        val weight: Int = 0,
        val effectExt: String = "",
        val type: String = "",
        val micseatGif:String="",
    )
}
