/*
 * Describes one short drama entry, plus the clickType values that choose how opening it behaves.
 */
package com.live.honey.bean.drama

/**
 * DramaClickType allows exactly these two values.
 */
const val OPEN_NORMAL_DRAMA = 1
const val OPEN_ROOM_DRAMA = 2

/**
 * 短剧数据类
 * @param clickType 打开短剧样式，1.正在短剧页内打开，2.直接调起直播间
 */
data class DramaChannelData
    (val dramaId: String?,
     val dramaName: String?,
     val poster: String?,
     val episode: Int,
     val tag: String?,
     val popularity: Int,
     val label: DramsLabel? = null,
     val clickType: Int,
)
