/*
 * An API response bean holding a URL, its type and a check action.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class TpBean(
    val url: String? = null,
    val type: String? = null,
    val checkAction: String? = null
) : BaseApiBean() {

    companion object {
        /**
         * A known value for type; no other type value is declared here.
         */
        const val TYPE_BROWSER = "browser"
    }
}
