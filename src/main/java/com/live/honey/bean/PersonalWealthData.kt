/*
 * Wealth entry display data; every field is optional and defaults to null.
 */
package com.live.honey.bean

data class PersonalWealthData(
    val bgUrl: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val action: String? = null,
    val src: String? = null,
)
