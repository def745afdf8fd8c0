/*
 * API bean holding a phone number with its prefix and a country icon string.
 */
package com.live.honey.bean.phone

import com.welvavik.core.api.base.BaseApiBean

data class PhoneData(
    val phone: String? = null,
    val phonePrefix: String? = null,
    val phoneCountryIcon: String? = null
) : BaseApiBean()
