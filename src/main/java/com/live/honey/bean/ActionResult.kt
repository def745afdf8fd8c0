/*
 * Extends BaseApiBean with one action string, which may be null.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class ActionResult(
        val action: String?
) : BaseApiBean()
