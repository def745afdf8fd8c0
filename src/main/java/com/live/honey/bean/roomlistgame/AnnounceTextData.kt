package com.live.honey.bean.roomlistgame

import android.graphics.Bitmap

/** 房间小游戏公告 */
data class AnnounceTextData(
	val type: Int = 0,
	val text: String = "",
	val textColor: String = "",
	val imgUrl: String = "",
	val imgWidth: Int = 0,
	val imgHeight: Int = 0,
	var bitmap: Bitmap? = null
)
