/*
 * Holds one call button's two labels, status, optional price and action.
 */
package com.live.honey.bean.call

data class NewButtonData(
    val topLabel: ButtonLabel,
    val bottomLabel: ButtonLabel,
    var status: Int = 0,
    var price: Price?=null,
    var priceType: Int = 0,
    val action: String?=null
)
