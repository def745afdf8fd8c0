/*
 * Serializable room summary: cover, title, country and master user, each nullable and null by
 * default.
 */
package com.live.honey.live.bean

import com.live.honey.bean.CountryListBean
import com.live.honey.bean.User
import java.io.Serializable

data class RoomInfo(
    val cover: String? = null,
    val title: String? = null,
    val country: CountryListBean? = null,
    val master: User? = null
):Serializable
