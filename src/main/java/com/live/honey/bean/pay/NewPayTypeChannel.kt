/*
 * Immutable description of one payment channel: display text and icons, channel identity, and
 * amounts. The amount, baseAmount and diffAmount fields are Longs that default to 0, while money,
 * baseMoney and feeMoney are nullable strings.
 */
package com.live.honey.bean.pay

data class NewPayTypeChannel(
    val pid: String? = null,
    // 特殊提示文字
    val specialText: String? = null,
    // 名称
    val title: String? = null,
    // 图标
    val icon: String? = null,
    // 第二行图标
    val supportIcons: List<String>? = null,
    // 通道类型
    val type: Int = 0,
    val tag: String? = null,
    // 通道名称
    val channel: String? = null,
    val provider: String? = null,
    val amount: Long = 0,
    val baseAmount: Long = 0,
    val diffAmount: Long = 0,
    val money: String? = null,
    val baseMoney: String? = null,
    val feeMoney: String? = null,
    // 单位
    val currencyType: String? = null
)
