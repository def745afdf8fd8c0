/*
 * Response bean that returns a password string, which is null by default.
 */
package com.live.honey.bean.bindaccount

import com.welvavik.core.api.base.BaseApiBean

data class SetPasswordData(
    val password: String? = null
) : BaseApiBean()
