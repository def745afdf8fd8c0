package com.live.honey.live.bean

/*
* Medal wall
* */
data class MedalWallData(
    val list: MutableList<GiftWall>? = null,
    val desc: String? = null
)
