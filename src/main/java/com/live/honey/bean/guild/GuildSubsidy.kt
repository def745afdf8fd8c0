/*
 * Holds the data for one guild subsidy entry, pairing a ButtonData and a GuildTaskProgress with
 * texts and icons; every field is read-only and has a default.
 */
package com.live.honey.bean.guild

import com.live.honey.bean.im.alert.ButtonData

data class GuildSubsidy (
    val title:String? = null,
    val desc:String? = null,
    val rewardTitle:String? = null,
    val rewardDesc:String? = null,
    val rewardDescColor:String? = null,
    val rewardDescIcon:String? = null,
    val rewardIcon:String? = null,
    val action:String? = null,
    val button:ButtonData? = null,
    val progress:GuildTaskProgress? = null,
    val type:Int = 0,
    val subsidyUrl:String? = null,
    val height:Int? = 0
    )
