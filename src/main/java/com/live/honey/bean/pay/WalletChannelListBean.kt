/*
 * Converts a NewPayTypeChannel into PayType or PayTypeItem beans and declares the integer codes
 * for pay mode and pay type.
 */
package com.live.honey.bean.pay

/**
 * Never returns null; fields other than these six keep the values PayType() gives them.
 */
fun adapterPayType(channel: NewPayTypeChannel): PayType? =
    PayType().also {
        it.title = channel.title
        it.icon = channel.icon
        it.type = channel.type
        it.tag = channel.tag
        it.channel = channel.channel
        it.provider = channel.provider
    }

/**
 * Never returns null; icon, subject, label, priceAmountCents and the other uncopied fields keep
 * their defaults.
 */
fun adapterPayTypeItem(channel: NewPayTypeChannel): PayTypeItem? =
    PayTypeItem().also {
        it.money = channel.money
        it.baseMoney = channel.baseMoney
        it.feeMoney = channel.feeMoney
        it.amount = channel.amount
        it.baseAmount = channel.baseAmount
        it.diffAmount = channel.diffAmount
        it.currencyType = channel.currencyType
        it.pid = channel.pid
    }

/**
 * -只返回google/支付宝
 */
const val PAY_MODE_NEW = 2

/**
 * -老支付模式，WEB收银台
 */
const val PAY_MODE_OLD = 1

/**
 * -Google
 */
const val PAY_TYPE_GG = 0

/**
 * -域外支付宝
 */
const val PAY_TYPE_OTHER = 1

/**
 * WEB收银台
 */
const val PAY_TYPE_WEB = 2
