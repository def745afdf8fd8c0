/*
 * Carries two nullable AnchorTaskData lists, list and finishList, on BaseApiBean.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class ChatAnchorTaskBean(
    val list: List<AnchorTaskData>?,
    val finishList: List<AnchorTaskData>?,
) : BaseApiBean()
