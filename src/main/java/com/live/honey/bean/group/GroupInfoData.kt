/*
 * Wraps a GroupInfo with a status, which constructGroupInfoData sets to GROUP_STATUS_NORMAL, and a
 * nullable recall flag.
 */
package com.live.honey.bean.group

import com.welvavik.core.api.base.BaseApiBean

data class GroupInfoData constructor(
    var info: GroupInfo? = null,
    var status: Int = 0,
    var canRecall: Boolean? = false,
) : BaseApiBean()
