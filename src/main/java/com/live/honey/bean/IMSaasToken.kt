/*
 * Extends BaseApiBean; both fields default to null, so either may be absent.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class IMSaasToken(
    val imAddr: ImAddr? = null,
    val accessToken: String? = null
) : BaseApiBean()
