/*
 * API response with a status code defaulting to 0, text lines and an optional Button.
 */
package com.live.honey.bean.group

import com.welvavik.core.api.base.BaseApiBean

data class CheckCreateGroupData(
    var status: Int = 0,
    var texts: List<String>?,
    var button: Button?,
) : BaseApiBean()
