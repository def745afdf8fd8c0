/*
 * Game detail response extending BaseApiBean, grouping info, screenshots, rank and followed
 * players.
 */
package com.live.honey.bean.roomlistgame

import com.welvavik.core.api.base.BaseApiBean

/**
 * Screenshot sizes and showRooms lack defaults, so callers must always supply them.
 */
data class GameInfoBean(
	val info: GameInfoData? = null,
	val screenShotWidth: Float,
	val screenShotHeight: Float,
	val screenShot: List<GameInfoGameShot>? = null,
	val rankInfo: GameInfoRankInfo? = null,
	val showRooms: Boolean,
	val followingPlay: FollowingPlayData? = null,
	val totalPlayUserCnt: Long = 0L
) : BaseApiBean()
