/*
 * Extends BaseApiBean with a nullable announce list and followingPlay, but totalPlayUserCnt has no
 * default, so every construction must pass it.
 */
package com.live.honey.bean.roomlistgame

import com.welvavik.core.api.base.BaseApiBean

data class RoomGameAnnounceListBean(
    val announceList: List<RoomGameAnnounceData>? = null,
    val followingPlay: FollowingPlayData? = null,
    val totalPlayUserCnt: Long,
) : BaseApiBean()
