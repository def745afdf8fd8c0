/*
 * API response bean that wraps a single nullable GroupInfo.
 */
package com.live.honey.bean.group

import com.welvavik.core.api.base.BaseApiBean

data class CreateGroupData(
    var info: GroupInfo?,
) : BaseApiBean()
