/*
 * Weekly gift wall data: current progress against a total, optional gift items, and nullable go-to
 * button text.
 */
package com.live.honey.live.bean

data class WeekGiftWall(
        /**
         * 总值
         */
        var total: Int,
        /**
         * 当前值
         */
        var current: Int,

        /**
         * 礼物集合
         */
        var gift: List<GiftWallItem>? = null,

        /**
         * 前往按钮
         */
        var gotoStr: String?
)
