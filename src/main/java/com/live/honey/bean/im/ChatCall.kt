/*
 * Every field has a default, so it can be built with no arguments, and the nullable fields also
 * accept null.
 */
package com.live.honey.bean.im

data class ChatCall(
    val visible: Int = 0,
    val enable: Boolean = false,//是否可以打电话
    val priceType: Int = 0,
    val tips: String? = null,//提示语
    val price: Int? = 0,//单次价格
    val originPrice: Int? = 0,//修改前单次价格
    val invite: Int? = 0,
    val unlockTips: String? = null,//提示语
    val lockToast: String? = null//提示语
)
