/*
 * Response bean that returns an email string, which defaults to null when absent.
 */
package com.live.honey.bean.bindaccount

import com.welvavik.core.api.base.BaseApiBean

data class BindEmailData(
    val email: String? = null
) : BaseApiBean()
