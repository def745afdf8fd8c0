package com.live.honey.bean.call

/**
 * Status codes are distinct integers from 0 through 6.
 */
const val STATUS_DEFAULT=0//默认
const val STATUS_ONLINE=1//在线
const val STATUS_BUSY=2//忙碌
const val STATUS_PARTY=3//派对
const val STATUS_WAITING=4//等待
const val STATUS_SAY_HI=5//打招呼
const val STATUS_CHAT=6//通话中

//0为直接拨打、1为充值
const val PRICE_TYPE_FREE=0
const val PRICE_TYPE_RECHARGE=1
