/*
 * Facebook fans display data; isShow defaults to false, the rest null.
 */
package com.live.honey.bean

data class FacebookFansData(
    val isShow: Boolean? = false,
    val icon: String? = null,
    val title: String? = null,
    val facebookIcon: String? = null,
    val action: String? = null,
    val type: String? = null
)
