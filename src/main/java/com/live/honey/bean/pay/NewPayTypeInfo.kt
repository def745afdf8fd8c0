/*
 * Holds pay option details; every field has a default, so an object builds from partial data, with
 * Long amounts and nullable text fields.
 */
package com.live.honey.bean.pay

data class NewPayTypeInfo(
    val amount: Long = 0L,
    val baseAmount: Long = 0L,
    val diffAmount: Long = 0L,
    val money: String? = null,
    val headColor: MutableList<String>? = null,
    val productTag: String? = null,
    val headTitle: String? = null,
    val icon: String? = null, //支付商icon
    val subject: String? = null, //商品标题
    val action: String? = null,
)
