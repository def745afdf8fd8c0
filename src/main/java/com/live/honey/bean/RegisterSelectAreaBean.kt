/*
 * API response that wraps a nullable list of selectable chat-language entries.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class RegisterSelectAreaBean(
    val chatLangList: List<RegisterSelectAreaData>? = null
) : BaseApiBean() {
}
