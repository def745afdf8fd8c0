/*
 * Holds two flags, both defaulting to false, on a BaseApiBean subclass.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class LoginConfigData(
    val isShowMoreLoginPlatform: Boolean = false,
    val isShowPhoneLoginPlatform: Boolean = false
) : BaseApiBean()
