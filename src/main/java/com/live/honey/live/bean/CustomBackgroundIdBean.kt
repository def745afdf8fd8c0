/*
 * API response wrapping one nullable background id, which has no default and must be passed.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean

data class CustomBackgroundIdBean(
    var backgroundId: String?
) : BaseApiBean()
