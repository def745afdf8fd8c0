/*
 * Mutable bean of index settings that extends BaseApiBean. Its integer mode fields take the
 * constants declared in IndexDataBeanKt.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

class IndexDataBean : BaseApiBean() {
    var selectTab = 0
    var callPageTips: CallPageTips? = null
    /**
     * The setter is private, so outside code can read this map but cannot assign it.
     */
    var rankConfig: Map<String, List<RankSubtype>>? = null
        private set
    var cateLists: List<RoomCategory>? = null
    var receiveGiftShake = false
    var showRank = false
    var rankAction: String? = null// 排行榜跳转链接
    var rankExtraConfig: RankExtraConfig? = null// 排行榜运营配置
        private set
    var countryRankConfig: CountryRankConfig? = null// 国家榜排行榜配置
        private set
    var personalAnchor: PersonalAnchor? = null// 个人主播
    var onlineUserCnt = 0
    /**
     * Compare against the CALL_PAGE_ENTRANCE_TYPE_* constants rather than raw numbers.
     */
    var callPageEntrance = 0// 是否有列表/等待页入口 0=不显示，1=显示列表入口，2=显示等待页入口
    var walletActionType = 0
    var callHeartBeat: CallHeartBeat? = null
    /**
     * Starts hidden (0); the AVAILABLE and UNAVAILABLE constants supply the other two values.
     */
    var superExposure = SUPER_EXPOSURE_TYPE_HIDE// 超级曝光入口 0=gone 1=可show 2=不可show
    var firstCharge: FirstCharge? = null
    var guildMemberSign: GuildMemberSign? = null
    var showGreetFoldEntrance = false // 是否显示打招呼折叠入口
}
