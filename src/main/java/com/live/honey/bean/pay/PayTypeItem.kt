/*
 * Holds one pay option for display and pricing. Every field has a default, so PayTypeItem() is
 * valid empty, and adapterPayTypeItem fills in its money, amounts, currency and pid.
 */
package com.live.honey.bean.pay

data class PayTypeItem(
    val icon: String? = null,
    var money: String? = null,
    var baseMoney: String? = null,
    var feeMoney: String? = null,
    val productType: String? = null,
    var amount: Long = 0,
    var baseAmount: Long = 0,
    var diffAmount: Long = 0,
    var currencyType: String? = null,
    val subject: String? = null,
    var pid: String? = null,
    val discount: String? = null,
    val label: String? = null,
    var priceAmountCents: Int = 0,
    //google价格，单位分
    var activeIcon: String? = null,
    val productTag: String? = null,
)
