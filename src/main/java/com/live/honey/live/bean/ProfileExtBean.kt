/*
 * Groups extended profile data on a BaseApiBean: gift, medal and entrance-effect walls, levels,
 * room info, VIP share data and admin display strings.
 */
package com.live.honey.live.bean

import com.live.honey.bean.SimpleRoomInfo
import com.welvavik.core.api.base.BaseApiBean

/**
 * Both has-more flags have no defaults, so every caller must pass them, while all other fields
 * default to null.
 */
data class ProfileExtBean(
    val giftWall: ArrayList<GiftWall>? = null,
    val entranceEffectWall: ArrayList<EntranceEffectData>? = null,
    val entranceEffectWallHasMore: Boolean,
    val medalWall: ArrayList<GiftWall>? = null,
    val levels: List<LiveUserCard.Level>? = null,
    val giftWallLevel: GiftWallLevel? = null,
    val giftWallHasMore: Boolean,
    val roomInfo: SimpleRoomInfo? = null,
    val vipShare: VipShareData? = null,
    val adminShowData: List<String>? = null,
) : BaseApiBean()
