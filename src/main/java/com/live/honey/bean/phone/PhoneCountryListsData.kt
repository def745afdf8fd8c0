/*
 * API bean pairing a selected PhoneCountry with a list of PhoneCountry entries; either may be
 * null.
 */
package com.live.honey.bean.phone

import com.welvavik.core.api.base.BaseApiBean

data class PhoneCountryListsData(
    val selected: PhoneCountry? = null,
    val lists: List<PhoneCountry>? = null
) : BaseApiBean()
