/*
 * Holds a user's guild details; @Parcelize generates the Parcelable code so it can travel in a
 * Parcel.
 */
package com.live.honey.bean.guild

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuildInfo(
    val activeDays: Int,    //公会天数
    val companyName: String? = null, //公会名称
    val roleDesc: String? = null,    //身份描述
    val level: Int = 0
) : Parcelable
