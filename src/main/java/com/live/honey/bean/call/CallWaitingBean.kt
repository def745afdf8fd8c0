/*
 * API bean with a required description and an optional background string.
 */
package com.live.honey.bean.call

import com.welvavik.core.api.base.BaseApiBean

data class CallWaitingBean(
    val desc: String,
    val background: String? = null,
) : BaseApiBean()
