package com.live.honey.bean.im.alert

import com.live.honey.bean.User
import com.live.honey.bean.match.LiveRoom

/**
 * @Description: 推荐match主播卡片
 */
data class CardMatchData(
    // 当前user数据
    var user: User? = null,
    // 类型
    var subType: Int = 0,
    // 是否直播中
    var isLiving: Boolean = false,
    var live: LiveRoom? = null,
    // 是否发送礼物
    var isGift: Boolean = false,
    // text
    var leaveMessage: String? = null,
    // 副标题
    var subTitle: String? = null,
    // 底部文案
    var desc: String? = null,
    // 是否显示表情符号
    var showEmoji: Boolean = true,
    // 匹配来源
    var matchSrc: String? = null
)
