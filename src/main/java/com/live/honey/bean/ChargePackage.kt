/*
 * Immutable charge package data where every field is optional and isShow defaults to false.
 */
package com.live.honey.bean

data class ChargePackage(
    val icon: String? = null,
    val gif: String? = null,
    val goto: String? = null,
    val svga: String? = null,
    val isShow: Boolean = false,
    val title: String? = null,
    val tag: String? = null,
)
