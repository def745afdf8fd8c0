/*
 * Immutable banner value: a required image url and an integer countDown.
 */
package com.live.honey.bean.pay

data class Banner(
    val imgUrl: String,
    val countDown: Int
)
