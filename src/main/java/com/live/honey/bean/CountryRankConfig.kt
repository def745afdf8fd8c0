/*
 * Holds the optional country list and a mutable, nullable selected country code.
 */
package com.live.honey.bean

data class CountryRankConfig(
    val countryList: List<CountryRankConfigData>?,
    var selectedCountryCode: String?,
)
