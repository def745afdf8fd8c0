/*
 * One page of voice call entries; by default the list is empty, the offset is zero and there is no
 * next page.
 */
package com.live.honey.bean.call

import com.welvavik.core.api.base.BaseApiBean

data class VoiceCallListBean(
    var list: MutableList<VoiceCallBean> = arrayListOf(),
    var heartBeat: Int = 0,//在线列表刷新时间间隔
    var nextOffset: Int = 0,//用户分页
    var hasNext: Boolean = false,
) : BaseApiBean()
