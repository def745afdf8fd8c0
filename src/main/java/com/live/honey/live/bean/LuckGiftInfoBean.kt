/*
 * Holds a lucky-gift effect result as an API bean: coin amounts, multiplier, nested lists of
 * AnnounceTextData, an effect id, and optional hot and activity info.
 */
package com.live.honey.live.bean

import com.live.honey.bean.roomlistgame.AnnounceTextData
import com.welvavik.core.api.base.BaseApiBean

/*
* 幸运礼物动效信息
*
**/
data class LuckGiftInfoBean(
    val luckCoin: Int = 0,
    val count: Int = 0,
    var lucyMulti: Float = 0.0f,
    val announce: List<List<AnnounceTextData>>? = null,
    var hot: HotInfo? = null,
    var prizeType: Int = 0,
    val action: String? = null,
    val effectId: String? = null, //effectId Special Effect ID
    var incrCoin :Int = 0,
    val actInfo: ActionInfo? = null //活动信息
) : BaseApiBean() {
    companion object {
        /**
         * These named values are meant for comparison against prizeType.
         */
        const val PRIZE_TYPE_NORMAL = 0
        const val PRIZE_TYPE_SMALL = 1
        const val PRIZE_TYPE_LARGE = 2
    }

}
