package com.live.honey.bean.drama

import com.welvavik.core.api.base.BaseApiBean

/**
 * 短剧首页数据类
 * dramaChannelList 短剧频道
 * defaultChannel 短剧默认频道
 */
data class DramaIndexData(
    val dramaChannelList: List<DramaChannel>?,
    val defaultChannel: String?,
    val dramaEntrance:DramaEntranceData?=null
) : BaseApiBean()
